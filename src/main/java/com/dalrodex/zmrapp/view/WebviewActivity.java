/*
 * Shows a web page, or a raw HTML string, in a WebView under an optional title. Callers use the
 * static startActivity helpers. These reject an empty URL with a toast and pass the URL and title
 * under KEY_URL and KEY_TITLE. initViews reads both, configures the WebView settings and installs
 * a client that keeps every navigation inside the view. That client closes the screen when a URL
 * contains "zmrCardList". The presenter is created, but getCommonInfo ignores its replies.
 */
package com.dalrodex.zmrapp.view;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ToastUtils;

public class WebviewActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;


    /**
     * Extra keys shared by the launch helpers and initViews; both sides must use the same names.
     */
    public static final String KEY_TITLE = "web_title";
    public static final String KEY_URL = "web_url";
    /**
     * A null or empty title leaves the layout's own title text in place.
     */
    private String mTitle = "";

    /**
     * Launches with an empty title, so the layout's title text is kept.
     */
    public static void startActivity(Context context, String url) {
        startActivity(context, url, "");
    }

    public static void startActivity(Context context, String url, String title) {
        // A null or empty URL shows a toast and starts nothing, so these helpers only ever send a
        // non-empty URL.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showCenterToast4Api("链接丢失");
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }



    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // 获取intent
        String url = getIntent().getStringExtra(KEY_URL);
        // getStringExtra gives null when no title was passed; the isEmpty check below covers both
        // null and "".
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTopTitle.setText(mTitle);
        }

        // ----------- 初始化WebView -----------
        //获取WebView访问设置对象
        WebSettings settings = mWebview.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓存 不加载缓存内容
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//设置https和http混合加载
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true); // 设置是否自动加载图片
        } else {
            settings.setLoadsImagesAutomatically(false);//设置是否自动加载图片
        }

        //使用软件渲染
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //使用硬件加速
        mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 设置焦点
        mWebview.setFocusable(true);

        settings.setAllowContentAccess(true); // 允许访问content内容
        settings.setAllowFileAccessFromFileURLs(false);

        // 启用应用缓存
        settings.setAppCacheEnabled(true);
        //支持js功能
        settings.setJavaScriptEnabled(true);

        // 设置WebView是否支持多点触摸缩放
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 设置内置的缩放控件
        settings.setDisplayZoomControls(false); // 不要显示缩放按钮

        settings.setUseWideViewPort(true);   //将图片调整到适合WebView的大小
        //设置适应屏幕

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setLoadWithOverviewMode(true);  //缩放至屏幕的大小

        // 启用数据库存储
        settings.setDatabaseEnabled(true);
        // 设置是否保存密码
        settings.setSavePassword(false);
        // 设置localStorage可用
        settings.setDomStorageEnabled(true);

        mWebview.setSaveEnabled(true);
        mWebview.setKeepScreenOn(true);

        //覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为，使网页用WebView打开
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the WebView refuse any page whose certificate fails validation;
                // such pages are not shown.
                handler.cancel(); // 证书无效时不加载页面
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // finish only marks the screen to close; execution continues, so the URL is still
                // passed to loadUrl below before the screen goes away.
                if(!TextUtils.isEmpty(url) && url.contains("zmrCardList")){
                    finish();
                }

                view.loadUrl(url);
                // Returning true after loading the URL here keeps every link inside this WebView
                // instead of handing it to a browser.
                return true;
            }
        });

        // A value starting with "http" (which includes "https") is loaded as a URL; anything else
        // is rendered as HTML text, with no base URL and utf-8 encoding, e.g. "<p>Hi</p>".
        if (url.startsWith("http")) {
            mWebview.loadUrl(url);
        } else {
            mWebview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void getCommonInfo(String resultBody, String action) {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The only view bound to this handler is iv_back, so the check always passes here.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
