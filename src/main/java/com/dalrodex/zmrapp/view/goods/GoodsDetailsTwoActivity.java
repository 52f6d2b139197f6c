/*
 * Shows one product's details and lets the user pick a SKU and a quantity before buying.
 * startActivity puts the product into the Intent as JSON. initDatas parses it and posts a
 * goods_detail request, and getCommonInfo fills the banner, texts and WebView from the reply. The
 * buy button posts goods_sku for the same id, and a non-empty reply replaces list and opens
 * BottomDialog. The dialog, getTotalPrice and setNumType share the activity's quantity, price and
 * view fields, so those helpers only work after the dialog's onCreate has assigned the views.
 */
package com.dalrodex.zmrapp.view.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.entity.GoodsDetailsTwoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.ArithUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ScreenUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.tagview.FlowTagLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailsTwoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.banner_goods)
    BGABanner mBannerGoods;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_goods_desc)
    TextView mTvGoodsDesc;
    @BindView(R.id.webView)
    WebView mWebView;


    /**
     * Product passed in by startActivity. Its id keys both requests and its name is shown in the
     * dialog. It stays null when the Intent has no json extra.
     */
    private EquipmentBean.GoodsBean mBean = null;
    /**
     * SKU currently selected in the dialog, handed to GoodsBuyActivity on submit.
     */
    private CommonListInfoBean nowBean = null;
    /**
     * Last successful goods_detail reply, also passed on to GoodsBuyActivity.
     */
    private GoodsDetailsTwoBean detailBean = null;
    /**
     * SKU options from the last non-empty goods_sku reply. The same list object backs TagAdapter,
     * so it is cleared and refilled in place rather than replaced.
     */
    private List<CommonListInfoBean> list = new ArrayList<>();

    /**
     * Serializes the product to JSON under the json extra, which initDatas reads back.
     */
    public static void startActivity(Context context, EquipmentBean.GoodsBean bean) {
        Intent intent = new Intent(context, GoodsDetailsTwoActivity.class);
        intent.putExtra("json", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("商品详情");
        viewLineBottom.setVisibility(View.VISIBLE);
        initWebview();
    }

    private void initWebview() {
        WebSettings settings = mWebView.getSettings();
        // No-cache mode is only applied from API 19 on, so the details page is fetched fresh on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content instead of blocking all of it.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);

        settings.setAppCacheEnabled(true);
        // 默认值false
        settings.setJavaScriptEnabled(true);

        // Text is scaled to 250 percent of normal. Together with the wide viewport, overview mode
        // and single-column layout below, content is fitted to the screen width.
        settings.setTextZoom(250);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        settings.setDatabaseEnabled(true);
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(true);

        mWebView.setSaveEnabled(true);
        mWebView.setKeepScreenOn(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps tapped links loading inside this WebView instead of
                // handing them to another app.
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        String jsonStr;
        jsonStr = getIntent().getStringExtra("json");
        // Without a json extra no request is made and the page stays empty.
        if (!TextUtils.isEmpty(jsonStr)) {
            mBean = GsonUtils.jsonToBean(jsonStr, EquipmentBean.GoodsBean.class);
            // The progress dialog opened here is closed by getCommonInfo as soon as any reply
            // arrives.
            showProgressDialog();
            Map<String, String> map = new HashMap<>();
            map.put("id", mBean.getId());
            NetworkUtils.postData(map, getPresenter(), "goods_detail", "Shop");
        }
    }

    /**
     * Presenter callback for every request, where serviceName tells which request the reply
     * answers. The progress dialog is hidden first whatever the outcome, and a failed or
     * unparsable reply changes nothing else on screen.
     */
    @Override
    public void getCommonInfo(String jsonObject, String serviceName) {
        hideProgressDialog();

        if (serviceName.equals("goods_detail")) {
            final GoodsDetailsTwoBean data = GsonUtils.jsonToBean(jsonObject, GoodsDetailsTwoBean.class);
            if (data != null && data.isSucceed()) {
                detailBean = data;

                if (EmptyUtils.isNotEmpty(data.getBanner())) {
                    mBannerGoods.setVisibility(View.VISIBLE);
                    // Only the first banner image is fetched as a bitmap, so that its aspect ratio
                    // can size the banner before the adapter and data are set.
                    Glide.with(GoodsDetailsTwoActivity.this).asBitmap().load(data.getBanner().get(0)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int screenWidth = ScreenUtil.getScreenWidth(GoodsDetailsTwoActivity.this);
                            float ratio = resource.getWidth() / (float) resource.getHeight();
                            ViewGroup.LayoutParams params = mBannerGoods.getLayoutParams();
                            params.width = screenWidth;// 宽度为屏幕宽度
                            // Example: a 750x500 first image gives a ratio of 1.5, so on a
                            // 1080-pixel-wide screen the banner becomes 1080x720.
                            params.height = (int) (screenWidth / ratio);// 高度自适应，根据屏幕宽度和图片比例计算得来，防止拉伸
                            mBannerGoods.setLayoutParams(params);
                            // Auto-play runs only when there is more than one image.
                            mBannerGoods.setAutoPlayAble(data.getBanner().size() > 1);
                            mBannerGoods.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                                @Override
                                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                                    // FIT_XY fills the banner that was sized from the first image,
                                    // so images with other ratios are stretched to fit.
                                    itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    Glide.with(GoodsDetailsTwoActivity.this).load(model).into(itemView);
                                }
                            });
                            mBannerGoods.setData(data.getBanner(), null);
                        }
                    });
                } else {
                    mBannerGoods.setVisibility(View.GONE);
                }

                mTvGoodsName.setText(data.getName());
                mTvGoodsPrice.setText(data.getPrice());
                mTvGoodsDesc.setText(data.getDesc());
                // 加载Webview
                loadWebviewData(data.getContent());
            }

        } else if (TextUtils.equals("goods_sku", serviceName)) {
            final CommonListBean bean = GsonUtils.jsonToBean(jsonObject, CommonListBean.class);
            // The SKU dialog opens only for a successful reply with at least one entry, which is
            // what lets BottomDialog.onCreate select list.get(0) without a size check.
            if (bean != null && bean.isSucceed() && EmptyUtils.isNotEmpty(bean.getList())) {
                list.clear();
                list.addAll(bean.getList());
                showDialog(this);
            }
        }
    }

    private void loadWebviewData(String content) {
        // Content that begins with http is loaded as a page address. Anything else is rendered as
        // an inline UTF-8 HTML fragment with no base URL.
        if (content.startsWith("http")) {
            mWebView.loadUrl(content);
        } else {
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    private void showDialog(Activity activity) {
        new XPopup.Builder(GoodsDetailsTwoActivity.this)
                .asCustom(new BottomDialog(activity)).show();
    }

    /**
     * Bottom sheet for choosing a SKU and a quantity. Each time it is created it reassigns the
     * activity's shared view fields and resets the selection to the first SKU.
     */
    public class BottomDialog extends BottomPopupView {

        public BottomDialog(Activity context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_goods_details;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            final ImageView mIvGoodsImage = findViewById(R.id.iv_goods_image);
            TextView tvGoodsName = findViewById(R.id.tv_goods_name);
            tvGoodsPrice = findViewById(R.id.tv_goods_price);
            ImageView ivClose = findViewById(R.id.iv_close);
            FlowTagLayout ftlTags = findViewById(R.id.ftl_tags);
            ivNumMinus = findViewById(R.id.iv_num_minus);
            tvGoodsNum = findViewById(R.id.tv_goods_num);
            ivNumAdd = findViewById(R.id.iv_num_add);
            tv_num = findViewById(R.id.tv_num);
            TextView tvSubmit = findViewById(R.id.tv_submit);

            // 默认选中第一个
            list.get(0).setMyChecked(true);
            nowBean = list.get(0);
            // The starting quantity is the SKU's minimum, and allNum, its stock, is the upper
            // bound for the plus button. Example: start_num "2", num "10" and price "1500" show a
            // quantity of 2 and a total of ￥30.00.
            startNum = Integer.parseInt(nowBean.getStart_num());
            allNum = Integer.parseInt(nowBean.getNum());
            unitprice = nowBean.getPrice();
            nowNum = startNum;
            getTotalPrice();
            setNumType();
            tv_num.setText("" + allNum);

            Glide.with(GoodsDetailsTwoActivity.this).load(nowBean.getImage()).into(mIvGoodsImage);
            tvGoodsName.setText(mBean.getName());
            // Selection is tracked through each bean's checked flag and the adapter's own click
            // listener.
            ftlTags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
            // One listener serves all tags and reads the clicked position from the tag that
            // getView stored on the view.
            tagAdapter = new TagAdapter(GoodsDetailsTwoActivity.this, list, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // Clearing every flag first keeps exactly one SKU checked.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setMyChecked(false);
                    }
                    list.get(position).setMyChecked(true);
                    tagAdapter.notifyDataSetChanged();
                    // 处理中间的数量
                    nowBean = list.get(position);
                    // Switching SKU resets the quantity to the new SKU's minimum and reloads its
                    // stock, price and image.
                    startNum = Integer.parseInt(nowBean.getStart_num());
                    allNum = Integer.parseInt(nowBean.getNum());
                    unitprice = nowBean.getPrice();
                    nowNum = startNum;
                    getTotalPrice();
                    setNumType();
                    tv_num.setText("" + allNum);
                    Glide.with(GoodsDetailsTwoActivity.this).load(nowBean.getImage()).into(mIvGoodsImage);
                }
            });
            ftlTags.setAdapter(tagAdapter);
            tagAdapter.notifyDataSetChanged();

            ivNumMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus only works above the minimum and plus only below the stock count. plug
                    // is the step size, fixed at 1.
                    if (nowNum > startNum) {
                        nowNum = nowNum - plug;
                        getTotalPrice();
                        setNumType();
                    }
                }
            });

            ivNumAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nowNum < allNum) {
                        nowNum = nowNum + plug;
                        getTotalPrice();
                        setNumType();
                    }
                }
            });

            tvSubmit.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    // With zero stock a toast is shown, the dialog stays open and nothing is
                    // launched.
                    if (allNum == 0) {
                        ToastUtils.showCenterToast4Api("库存为0");
                        return;
                    }
                    dismiss();
                    GoodsBuyActivity.startActivity(GoodsDetailsTwoActivity.this, mBean, detailBean, nowBean, nowNum);
                }
            });

            ivClose.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Quantity state shared by the dialog, getTotalPrice and setNumType. allNum is the stock
     * limit, startNum the minimum, plug the step and nowNum the chosen count, all reset from a SKU
     * whenever it is selected.
     */
    private int allNum = 1, startNum = 1, plug = 1, nowNum = 1;
    /**
     * Kept as a string and parsed with BigDecimal in getTotalPrice.
     */
    private String unitprice;// 单价
    /**
     * Assigned in BottomDialog.onCreate, and null until the dialog has been created.
     */
    private ImageView ivNumMinus, ivNumAdd;
    private TextView tvGoodsPrice, tvGoodsNum, tv_num;
    private TagAdapter tagAdapter;

    /**
     * Adapter for the SKU tags. It reads the activity's list directly, so notifyDataSetChanged
     * picks up changes to the checked flags made on that list.
     */
    class TagAdapter extends BaseAdapter {
        private List<CommonListInfoBean> tagList;
        private LayoutInflater inflater;
        private View.OnClickListener onClickListener;

        public TagAdapter(Activity activity, List<CommonListInfoBean> tagList, View.OnClickListener onClickListener) {
            this.tagList = tagList;
            this.onClickListener = onClickListener;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return tagList.size();
        }

        @Override
        public Object getItem(int position) {
            return tagList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row keeps its ViewHolder in the row's tag, so inflation and view binding
            // happen only once per row view.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_tag_goods_details, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CommonListInfoBean bean = tagList.get(position);
            // The style comes from the bean's checked flag rather than from view state, so a
            // recycled view shows the right selection.
            if (bean.isMyChecked()) {
                holder.tv_tag.setBackgroundResource(R.drawable.r8_gray_f6_blue_1dp);
                holder.tv_tag.setTextColor(AppUtils.getColor(R.color.app_main));
            } else {
                holder.tv_tag.setBackgroundResource(R.drawable.r8_gray_f6);
                holder.tv_tag.setTextColor(AppUtils.getColor(R.color.app_black));
            }
            holder.tv_tag.setText(bean.getName());

            if (onClickListener != null) {
                // The position is stored on the text view so that the shared listener knows which
                // SKU was tapped.
                holder.tv_tag.setTag(position);
                holder.tv_tag.setOnClickListener(onClickListener);
            }

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_tag)
            TextView tv_tag;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * The total is unit price times quantity, divided by 100 and cut (not rounded) to two
     * decimals. For example, price "1999" with quantity 3 gives 5997, shown as ￥59.97. If
     * unitprice is null or not a number, the exception is caught and both the price and quantity
     * texts keep their old values.
     */
    private void getTotalPrice() {
        try {
            BigDecimal price = ArithUtils.mul(new BigDecimal(unitprice), new BigDecimal(nowNum));
            BigDecimal decimal = price.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
            tvGoodsPrice.setText("￥" + decimal.toString());
            tvGoodsNum.setText(String.valueOf(nowNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each button shows black when a step is possible and gray at the limit, using the same
     * comparisons as the dialog's click handlers.
     */
    public void setNumType() {
        if (nowNum > startNum) {
            ivNumMinus.setImageResource(R.mipmap.iv_click_minus_black_two);
        } else {
            ivNumMinus.setImageResource(R.mipmap.iv_click_minus_gray_two);
        }
        if (nowNum < allNum) {
            ivNumAdd.setImageResource(R.mipmap.iv_click_add_black_two);
        } else {
            ivNumAdd.setImageResource(R.mipmap.iv_click_add_gray_two);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_go_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_go_buy:
                // Buying first asks for the SKU list, and the dialog appears only when
                // getCommonInfo receives a non-empty goods_sku reply.
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                map.put("id", mBean.getId());
                NetworkUtils.postData(map, getPresenter(), "goods_sku", "Shop");
                break;
        }
    }
}
