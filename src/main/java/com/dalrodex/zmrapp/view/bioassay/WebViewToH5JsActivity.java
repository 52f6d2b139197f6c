package com.dalrodex.zmrapp.view.bioassay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.reg.RefreshRegEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 活体检测
 * Loads the liveness-check H5 page that reg_four_voice returned. The page may use the camera and
 * microphone; they are granted after the runtime permission check. When the page reports the
 * check finished through the JS bridge "android" (finish()), RefreshRegEvent(2) is posted so the
 * registration screens go on (reg_finish / reset_voice) and this screen closes.
 */
public class WebViewToH5JsActivity extends BaseActivity {

    private WebView mWebview;

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewToH5JsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_to_h5_js;
    }

    @Override
    protected void initPresenter() {

    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initViews() {
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        mWebview = findViewById(R.id.webview);
        final String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTopTitle.setText(title);
        }
        findViewById(R.id.iv_back).setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mWebview.addJavascriptInterface(new JsBridge(), "android");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Only the liveness page itself may use the camera and microphone.
                Uri origin = request.getOrigin();
                Uri page = TextUtils.isEmpty(url) ? null : Uri.parse(url);
                if (origin == null || page == null || page.getHost() == null
                        || !page.getHost().equalsIgnoreCase(origin.getHost())
                        || !TextUtils.equals(page.getScheme(), origin.getScheme())) {
                    request.deny();
                    return;
                }
                // getUserMedia from the page: camera and microphone need the runtime permissions.
                PermissionUtils.checkRecordVideoPermission(WebViewToH5JsActivity.this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        request.grant(request.getResources());
                    }

                    @Override
                    public void failed(String info, boolean noHintCheck) {
                        request.deny();
                        if (!TextUtils.isEmpty(info)) {
                            UIHelper.showPermissionDialog(WebViewToH5JsActivity.this, info);
                        }
                    }
                });
            }
        });
        if (!TextUtils.isEmpty(url)) {
            mWebview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            mWebview.removeJavascriptInterface("android");
            mWebview.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called by the H5 page (window.android.finish()) once the check is done. JS calls arrive on
     * a background thread, so the work is moved to the main thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void finish() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new RefreshRegEvent(2));
                    WebViewToH5JsActivity.this.finish();
                }
            });
        }
    }
}
