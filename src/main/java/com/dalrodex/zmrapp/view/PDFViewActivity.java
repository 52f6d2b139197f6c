/*
 * Shows a PDF from the app's assets under a title bar. Callers go through startActivity, which
 * checks the path and puts it and the title into the intent extras. initViews reads them back,
 * sets the title, and configures the PDFView for vertical, page-snapping scrolling with each page
 * fitted to the view.
 */
package com.dalrodex.zmrapp.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.util.ToastUtils;

public class PDFViewActivity extends BaseActivity {

    @BindView(R.id.pdf_view)
    PDFView pdfView;

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;

    /**
     * Extra keys shared by startActivity and initViews. Changing only one side would leave the
     * screen without its title or document.
     */
    public static final String KEY_TITLE = "web_title";
    public static final String KEY_URL = "web_url";

    public static void startActivity(Context context, String linkUrl) {
        // Passes an empty title, so initViews leaves the layout's own title text in place.
        startActivity(context, linkUrl, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }


    /**
     * 打开
     *
     * @param context
     * @param linkUrl
     * @param title
     */
    public static void startActivity(Context context, String linkUrl, String title) {

        // A null or empty link only shows a toast, and no activity starts.
        if (TextUtils.isEmpty(linkUrl)) {
            ToastUtils.showCenterToast4Api("链接丢失");
            return;
        }

        Intent intent = new Intent(context, PDFViewActivity.class);
        intent.putExtra(KEY_URL, linkUrl);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Binds the fields marked with BindView and the OnClick handler for the back button before
        // they are used below.
        ButterKnife.bind(this);
        String webUrl = getIntent().getStringExtra(KEY_URL);
        String title = getIntent().getStringExtra(KEY_TITLE);

        if (!TextUtils.isEmpty(title)) {
            mTvTopTitle.setText(title);
        }

        if (!TextUtils.isEmpty(webUrl)) {
            // fromAsset treats the value as a file path inside the app's assets, not as a web
            // address. Double-tap zoom is off, and FitPolicy.BOTH fits each page to both width and
            // height.
            pdfView.fromAsset(webUrl)
                    .enableSwipe(true) // allows to block changing pages using swipe
                    .swipeHorizontal(false)
                    .enableDoubletap(false)
                    .pageSnap(true)
                    .autoSpacing(true)
                    .pageFling(true)
                    .pageFitPolicy(FitPolicy.BOTH)
                    .load();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initPresenter() {

    }

}
