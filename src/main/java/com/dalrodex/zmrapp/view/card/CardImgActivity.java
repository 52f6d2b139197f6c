/*
 * Shows one card entry passed in as JSON: its title, a shared image loaded from a URL, and a
 * button that swaps to another card screen. startActivity puts a channel string and the entry JSON
 * into the Intent, and initViews reads them back, parses the JSON and fills the views. The button
 * is wired up only when parsing succeeds. Network replies arrive through getCommonInfo, which
 * reacts only to the "card_detail" tag and opens either a QR code screen or a web page from the
 * reply.
 */
package com.dalrodex.zmrapp.view.card;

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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CardIndexBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.WebviewActivity;

public class CardImgActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rb_else)
    QMUIRoundButton rbElse;

    /**
     * Set from the Intent in initViews and forwarded unchanged to CardElseActivity. If the extra
     * is absent it becomes null rather than staying "".
     */
    private String mChannel = "";

    /**
     * initViews reads both extras back under the same keys, "channel" and "json". The JSON must be
     * a serialized CardIndexListInfoBean for anything to show.
     */
    public static void startActivity(Context mContext, String channel, String json) {
        Intent intent = new Intent(mContext, CardImgActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("json", json);
        mContext.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_img;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mChannel = getIntent().getStringExtra("channel");
        String json = getIntent().getStringExtra("json");
        // If the JSON is empty or missing, or parses to null, the title stays blank, no image
        // loads, and rbElse gets no click listener.
        if (!TextUtils.isEmpty(json)) {
            CardIndexBean.CardIndexListInfoBean cardBean = GsonUtils.jsonToBean(json, CardIndexBean.CardIndexListInfoBean.class);
            if (cardBean != null) {
                //标题
                tvTopTitle.setText(cardBean.getName());
                if (EmptyUtils.isNotEmpty(cardBean.getShare_img())) {
                    // The image is loaded as a Bitmap into a SimpleTarget rather than straight
                    // into the ImageView. The view changes only on success, and a failure shows a
                    // toast instead.
                    Glide.with(this)
                            .asBitmap()
                            .load(cardBean.getShare_img())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    ivImg.setImageBitmap(resource);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    ToastUtils.showCenterToast4Api("图片加载失败");
                                }
                            });
                }
                // Passes the same channel and JSON to CardElseActivity and finishes this screen,
                // so the two screens replace each other rather than stacking.
                rbElse.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        CardElseActivity.startActivity(CardImgActivity.this, mChannel, json);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void getCommonInfo(String result, String tag) {
        // The dialog is hidden before the tag check, so every reply dismisses it, whatever its
        // tag.
        hideProgressDialog();
        if (TextUtils.equals(tag, "card_detail")) {
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // sub_url takes priority over url. With both present, the QR code screen opens
                // using the current trimmed title text; with neither, nothing opens.
                if (!TextUtils.isEmpty(commonBean.getSub_url())) {
                    CardQrCodeActivity.startActivity(CardImgActivity.this, tvTopTitle.getText().toString().trim(), commonBean.getSub_url());
                } else {
                    if (!TextUtils.isEmpty(commonBean.getUrl())) {
                        WebviewActivity.startActivity(CardImgActivity.this, commonBean.getUrl());
                    }
                }
            } else {
                // On failure, the server's message is shown when the reply has one.
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
