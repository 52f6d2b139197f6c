/*
 * Shows one image fetched from a URL under a caller-chosen title. startActivity puts both strings
 * into the Intent, and initViews reads them back after binding the views. Glide then loads the URL
 * as a Bitmap into a SimpleTarget. That target sets the image on success or shows a toast on
 * failure, closing the progress dialog in both cases. No presenter request is issued, which is why
 * getCommonInfo is empty.
 */
package com.dalrodex.zmrapp.view.profit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ToastUtils;

/**
 * @description ：查看图片 activity
 */

public class ImgLookActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * title is the screen title and url the image URL.
     */
    public static void startActivity(Context context, String title, String url) {
        // The extra keys "title" and "url" must match the keys read back in initViews.
        Intent intent = new Intent(context, ImgLookActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        // An empty or missing title leaves whatever text the layout defines for tv_top_title.
        if (!TextUtils.isEmpty(title)) {
            tvTopTitle.setText(title);
        }

        // With an empty or missing URL, no dialog is shown and no load starts, so the image view
        // keeps its layout default.
        if (!TextUtils.isEmpty(url)) {
            showProgressDialog();
            // The bitmap is loaded into a custom target rather than straight into ivImg. That lets
            // the dialog be hidden and a failure toast shown from the callbacks.
            Glide.with(this).asBitmap().load(url).into(
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            hideProgressDialog();
                            ivImg.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // The dialog is hidden here as well as in onResourceReady, so it
                            // closes whichever way the load ends.
                            super.onLoadFailed(errorDrawable);
                            hideProgressDialog();
                            ToastUtils.showCenterToast4Api("图片加载失败");
                        }
                    }
            );
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_look;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Nothing in this activity posts a tagged request, so there is no reply to handle.
     */
    @Override
    public void getCommonInfo(String result, String tag) {

    }
}
