/*
 * Shows a signing page (a web address or raw HTML) in a WebView and turns a captured signature
 * into an image of the whole page. Tapping the signature area opens RegSignerActivity, but only
 * once storage permission is granted. When a SignerEvent with the same type arrives, the signature
 * image is placed into llAll. After 300 ms that container is rendered to a bitmap and saved to a
 * file. The file path is then posted as a SignerWebEvent and the screen closes. The type string is
 * the shared key: it goes out with the intent to RegSignerActivity, is matched on the incoming
 * event and is attached to the outgoing one.
 */
package com.dalrodex.zmrapp.view.reg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegSignerWebActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView{

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.tv_signer)
    TextView tvSigner;
    @BindView(R.id.iv_signer)
    ImageView ivSigner;

    /**
     * Key that ties this screen to its signature. Events whose type differs are ignored. If the
     * intent lacks the "type" extra, getStringExtra replaces the empty default with null.
     */
    private String mType="";
    private String mUrl="";

    /**
     * url may be an address starting with "http" or a block of HTML markup. initViews picks the
     * loading method from that prefix.
     */
    public static void startActivity(Context context, String type, String url)
    {
        Intent mIntent = new Intent(context, RegSignerWebActivity.class);
        mIntent.putExtra("type",type);
        mIntent.putExtra("url", url);
        context.startActivity(mIntent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_signer_web;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initViews() {
        // Registered here so onEventMain can receive the SignerEvent posted once signing finishes.
        EventBus.getDefault().register(this);
        mType=getIntent().getStringExtra("type");
        mUrl=getIntent().getStringExtra("url");
        tvTopTitle.setText("签字确认");

        WebSettings settings=mWebview.getSettings();
        // LOAD_NO_CACHE makes every load fetch the page again rather than reuse a stored copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置缓存模式
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a page loaded over HTTPS still pull in resources served over plain HTTP.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //自动加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        //软件加速
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The hardware call just below runs on every version, so hardware is the layer type
            // that remains in effect.
            mWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //硬件加速
        mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //获取焦点
        mWebview.setFocusable(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true);
        //允许加载js
        settings.setJavaScriptEnabled(true);
        //支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        //扩大比例缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setSavePassword(false);//禁用保存密码
        settings.setDomStorageEnabled(true);//HTML5本地存储

        mWebview.setSaveEnabled(true);
        //禁止锁屏
        mWebview.setKeepScreenOn(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        mWebview.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops any page with a certificate error from loading at
                // all.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing "zmrCardList" closes this screen. loadUrl below still runs for
                // it, because finish does not return from this method. Returning true means the
                // WebView itself has handled the navigation.
                if(!TextUtils.isEmpty(url)){
                    if(url.contains("zmrCardList")){
                        finish();
                    }
                }
                view.loadUrl(url);
                return true;
            }
        });
        // A null or empty url loads nothing. The "http" prefix also matches "https". Any other
        // text is rendered as UTF-8 HTML with no base URL.
        if(!TextUtils.isEmpty(mUrl)){
            if(mUrl.startsWith("http")){
                mWebview.loadUrl(mUrl);
            } else{
                mWebview.loadDataWithBaseURL(null, mUrl, "text/html","utf-8", null);
            }
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    /**
     * Both the text placeholder and the image open the signer. If permission is refused and info
     * is empty, nothing is shown to the user.
     */
    @OnClick({R.id.iv_back, R.id.tv_signer, R.id.iv_signer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_signer:
            case R.id.tv_signer:
                PermissionUtils.checkStoragePermission(this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        RegSignerActivity.startActivity(RegSignerWebActivity.this,mType);
                    }

                    @Override
                    public void failed(String info, boolean noHintCheck) {
                        if (!TextUtils.isEmpty(info)) {
                            UIHelper.showPermissionDialog(RegSignerWebActivity.this, info);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Delivered on the main thread. The text placeholder is hidden and the image is shown, so
     * llAll holds the signature before it is captured.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(SignerEvent event) {
        if(!TextUtils.equals(mType,event.getType())){
            return;
        }
        tvSigner.setVisibility(View.GONE);
        Bitmap mBitmap= FileUtils.openImage(event.getPath());
        ivSigner.setImageBitmap(mBitmap);
        Handler mHandler=new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // llAll is set to null by the view binding's unbind. If the screen was torn down
                // during the 300 ms wait, the capture is skipped.
                if(llAll==null){
                    return;
                }
                // If rendering returns null, nothing further happens: no reset and no message.
                Bitmap mBitmap = AppUtils.viewConversionBitmapTwo(llAll);
                if(mBitmap!=null){
                    File mFile = FileUtils.saveBitmapToFile(mBitmap);
                    String path = "";
                    if (mFile != null) {
                        path = mFile.getPath();
                    }
                    // A path is produced only when saveBitmapToFile returned a file. Otherwise the
                    // screen returns to the unsigned state so the user can sign again.
                    if(!TextUtils.isEmpty(path)){
                        EventBus.getDefault().post(new SignerWebEvent(mType,path));
                        finish();
                    }else{
                        tvSigner.setVisibility(View.VISIBLE);
                        ivSigner.setImageDrawable(null);
                        ToastUtils.showToast("签名保存失败");
                    }
                }
            }
        }, 300);

    }

    /**
     * Required by IPoetryView. This screen sends no requests, so nothing is handled here.
     */
    @Override
    public void getCommonInfo(String result, String api) {

    }

}
