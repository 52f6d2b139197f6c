/*
 * Shows one product's details: banner images, name, price, description, and a body rendered in a
 * WebView as either a web page or an HTML string. initViews styles the screen and configures the
 * WebView. initDatas reads the product id from the launching intent and posts a 'goods_detail'
 * request through the presenter, and the answer arrives in getGoodsDetails. That callback fills
 * the text views, sizes and fills the banner once the first image has loaded, and hands the
 * content to loadWebviewData. When the buy button is clicked, the same product id is passed on to
 * BuyMachineActivity.
 */
package com.dalrodex.zmrapp.view.goods;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IGoodsDetailsActivityContract;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.presenter.GoodsDetailsActivityPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

/*
 * description  商品详情页面
 */

public class GoodsDetailsActivity extends BaseMvpActivity<GoodsDetailsActivityPresenter> implements IGoodsDetailsActivityContract.IPoetryView {

    /**
     * Product id from the intent extra 'goodsId'. It is set in initDatas and reused by the buy
     * click, so it stays null if the extra was absent.
     */
    private String goodsId;

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.banner_goods)
    BGABanner mBannerGoods;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_desc)
    TextView mTvGoodsDesc;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.btn_go_buy)
    Button btnGoBuy;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;


    @Override
    protected GoodsDetailsActivityPresenter createPresenter() {
        return GoodsDetailsActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initViews() {
        // When CommonUtils.getIsWar() returns true, the price colour and the buy button background
        // are replaced; otherwise the layout's own styling stays.
        if (CommonUtils.getIsWar()){
            mTvGoodsPrice.setTextColor(getResources().getColor(R.color.app_main_war));
            btnGoBuy.setBackgroundResource(R.drawable.r100_blue_war);
        }

        mTvTopTitle.setText("商品详情");
        viewLineBottom.setVisibility(View.VISIBLE);

        initWebview();
    }

    private void initWebview() {

        WebSettings webSettings = mWebView.getSettings();
        // LOAD_NO_CACHE sends every page load to the network instead of the WebView cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure content, such as images,
            // instead of blocking all of it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // This runs after the version-gated call above, so the last setting wins and the view ends
        // with a hardware layer.
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        /**
         * 允许访问Content Provider
         */
        webSettings.setAllowContentAccess(true);
        /**
         * 禁止file协议的页面访问其他本地文件
         */
        webSettings.setAllowFileAccessFromFileURLs(false);
        /**
         * 启用应用缓存
         */
        webSettings.setAppCacheEnabled(true);
        /**
         * 启用支持javascript
         */
        webSettings.setJavaScriptEnabled(true);
        // Text zoom is a percentage, so 250 draws page text at two and a half times its normal
        // size.
        webSettings.setTextZoom(250);
        /**
         * 触摸放大缩小
         */
        webSettings.setSupportZoom(true);
        /**
         * 设置内置的缩放控件
         */
        webSettings.setBuiltInZoomControls(true);
        /**
         * 隐藏原声缩放控件
         */
        webSettings.setDisplayZoomControls(false);
        /**
         * 设置是否适应 屏幕像素
         */
        webSettings.setUseWideViewPort(true);
        // SINGLE_COLUMN layout works with the wide viewport above and the overview mode below to
        // fit content to the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        /**
         * 设置为预览模式,加载的内容自适应手机屏幕
         */
        webSettings.setLoadWithOverviewMode(true);

        /**
         * 启用数据库存储
         */
        webSettings.setDatabaseEnabled(true);
        /**
         * 不保存密码数据
         */
        webSettings.setSavePassword(false);
        /**
         * 启用DOM存储(localStorage)
         */
        webSettings.setDomStorageEnabled(true);

        /**
         * 设置webView是否自动保存、恢复状态。
         * 注意：在设置为true的时候，必须给每个webView设置一个唯一的id，否则系统无法保存webView状态。
         */
        mWebView.setSaveEnabled(true);
        /**
         * 设置加载网页时，保持屏幕常亮。
         */
        mWebView.setKeepScreenOn(true);

        //设置WebViewClient监听
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning false keeps every navigation inside this WebView instead of handing the
            // URL to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //使用WebView加载显示url
                return false;
            }
        });
        // This instance overrides nothing, so WebChromeClient's default behaviour applies to every
        // callback.
        mWebView.setWebChromeClient(new WebChromeClient() {

        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        goodsId = getIntent().getStringExtra("goodsId");

        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        // The request type 'goods_detail' is the tag that getGoodsDetails compares against, so the
        // two strings must stay equal.
        NetworkUtils.postData(params,getPresenter(), "goods_detail", "Api");

    }

    @Override
    public void getGoodsDetails(GoodsDetailsBean data, String requestType) {
        // Only a response tagged 'goods_detail' with code 0 updates the screen; any other code
        // leaves the views unchanged.
        if (requestType.equals("goods_detail")) {
            if (data.getCode() == 0) {
                // An empty banner list hides the banner entirely. A non-empty list keeps the
                // banner visible while its first image loads.
                if (EmptyUtils.isNotEmpty(data.getDetail().getBanner())) {
                    mBannerGoods.setVisibility(View.VISIBLE);
                    // The first banner image is fetched only to learn its aspect ratio. The banner
                    // is then sized to the full screen width, with height = width / (w/h). For
                    // example, a 1080px screen and an 800x600 image give ratio = 1.333 and a height
                    // of 810px.
                    Glide.with(this).asBitmap()
                            .load(data.getDetail().getBanner().get(0))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                    //屏幕宽
                                    int screenWidth = ScreenUtil.getScreenWidth(GoodsDetailsActivity.this);

                                    //计算得到图片的宽高比
                                    float ratio = (float) resource.getWidth() / (float) resource.getHeight();

                                    // The adapter and data are set only here, after the first
                                    // image has arrived, so the banner shows nothing until then.
                                    ViewGroup.LayoutParams layoutParams = mBannerGoods.getLayoutParams();
                                    layoutParams.width = screenWidth;
                                    layoutParams.height = (int) ((float) screenWidth / ratio);
                                    mBannerGoods.setLayoutParams(layoutParams);

                                    // Auto-play runs only with two or more images; a single image
                                    // stays still.
                                    mBannerGoods.setAutoPlayAble(data.getDetail().getBanner().size() > 1);
                                    mBannerGoods.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                                        @Override
                                        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                                            // FIT_XY stretches each image to the item's size,
                                            // which comes from the first image's aspect ratio.
                                            // Images with other ratios are therefore distorted.
                                            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                                            Glide.with(GoodsDetailsActivity.this).load(model).into(itemView);
                                        }
                                    });
                                    mBannerGoods.setData(data.getDetail().getBanner(), null);
                                }

                                // On failure only the parent behaviour runs, so the banner stays
                                // visible without an adapter or data.
                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                }
                            });

                } else {
                    mBannerGoods.setVisibility(View.GONE);
                }
                mTvGoodsName.setText(data.getDetail().getName());
                mTvGoodsPrice.setText(data.getDetail().getPrice());
                mTvGoodsDesc.setText(data.getDetail().getDesc());

                // The content string must not be null, because loadWebviewData calls startsWith on
                // it directly.
                loadWebviewData(data.getDetail().getContent());
            }
        }
    }

    private void loadWebviewData(String contentStr) {

        // The 'http' prefix matches both http and https URLs, which load as pages. Anything else
        // is treated as an HTML string.
        if (contentStr.startsWith("http")) {
            mWebView.loadUrl(contentStr);
        } else {
            // With a null base URL the HTML has no origin, so relative links and image paths in it
            // resolve against no site.
            mWebView.loadDataWithBaseURL(null, contentStr, "text/html", "utf-8", null);
        }

    }


    @OnClick({R.id.btn_go_buy, R.id.iv_back})
    public void onViewClicked(View view) {
        // Dispatches by view id. The ids must match both the @OnClick list and the listeners set
        // by the binding class.
        switch (view.getId()) {
            case R.id.btn_go_buy:
                Bundle bundle = new Bundle();
                // The product id is passed on under the same 'goodsId' key that this activity
                // reads from its own intent.
                bundle.putString("goodsId",goodsId);
                ActivityTool.skipActivity(this, BuyMachineActivity.class,bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
