/*
 * Shows one card from a list entry passed in as JSON: the card name becomes the title and its
 * share image fills the main view. It offers three actions: open CardElseActivity, open
 * CardShareActivity, or show a dialog that confirms the user's name, phone and ID number.
 * Confirming that dialog posts a "card_detail" request with the card id, user details, share code
 * and launch channel. getCommonInfo then opens CardQrCodeActivity when the reply has a sub_url,
 * and a web view when it has only a url. The JSON string received at launch is passed unchanged to
 * the other two screens.
 */
package com.dalrodex.zmrapp.view.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.WebviewActivity;

import java.util.HashMap;
import java.util.Map;

public class CardDetailActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rb_else)
    QMUIRoundButton rbElse;
    @BindView(R.id.rb_share)
    QMUIRoundButton rbShare;
    @BindView(R.id.rb_my)
    QMUIRoundButton rbMy;
    /**
     * Read from the "channel" extra; it is forwarded to CardElseActivity and sent as "channel" in
     * the request.
     */
    private String mChannel = "";

    public static void startActivity(Context context, String channel, String json) {
        Intent intent = new Intent(context, CardDetailActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mChannel = getIntent().getStringExtra("channel");
        String json = getIntent().getStringExtra("json");
        // The buttons get listeners only when the JSON parses to a bean; otherwise tapping them
        // does nothing.
        if (!TextUtils.isEmpty(json)) {
            CardIndexBean.CardIndexListInfoBean bean = GsonUtils.jsonToBean(json, CardIndexBean.CardIndexListInfoBean.class);
            if (bean != null) {
                tvTopTitle.setText(bean.getName());
                if (EmptyUtils.isNotEmpty(bean.getShare_img())) {
                    // The image is loaded as a bitmap into a SimpleTarget and set by hand. On
                    // failure a toast is shown and ivImg keeps its previous content.
                    Glide.with(this)
                            .asBitmap()
                            .load(bean.getShare_img())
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

                rbElse.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        CardElseActivity.startActivity(CardDetailActivity.this, mChannel, json);
                    }
                });

                rbMy.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The bean parsed here is captured, so the dialog and the request use the
                        // values from launch time.
                        showDialog(bean);
                    }
                });

                rbShare.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        //跳到卡片分享界面
                        CardShareActivity.startActivity(CardDetailActivity.this, json);
                    }
                });
            }
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    /**
     * 数据回调
     *
     * @param result
     */
    @Override
    public void getCommonInfo(String result, String type) {
        // This hides the progress dialog shown by the dialog's next button.
        hideProgressDialog();
        if (TextUtils.equals(type, "card_detail")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // sub_url takes precedence over url; a successful reply with neither opens
                // nothing. The title passed on is the card name that initViews put in tvTopTitle.
                if (!TextUtils.isEmpty(bean.getSub_url())) {
                    CardQrCodeActivity.startActivity(this, tvTopTitle.getText().toString().trim(), bean.getSub_url());
                } else if (!TextUtils.isEmpty(bean.getUrl())) {
                    WebviewActivity.startActivity(this, bean.getUrl());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_detail;
    }

    /**
     * Builds the confirmation dialog from the bean: close only dismisses it, while next dismisses
     * it, shows progress and posts the request.
     */
    private void showDialog(CardIndexBean.CardIndexListInfoBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_card_detail, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        TextView tvCode = view.findViewById(R.id.tv_code);
        QMUIRoundButton rbNext = view.findViewById(R.id.rb_next);
        // Html.fromHtml renders the font tag, so the second half of the notice appears in red.
        String content = "后续填写申请卡表单需<font color= '#E30C0C'>与您注册平台信息保持一致否则无法查询订单</font>";
        tvDesc.setText(Html.fromHtml(content));
        tvName.setText("姓名：" + bean.getTrue_name());
        tvPhone.setText("手机号：" + bean.getAccount());
        tvCode.setText("身份证号：" + bean.getCard_id());

        rbNext.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                map.put("cid", bean.getId());
                map.put("username", bean.getTrue_name());
                map.put("share_code", bean.getShare_code());
                map.put("phone", bean.getAccount());
                map.put("card_id", bean.getCard_id());
                map.put("channel", mChannel);
                // The reply arrives in getCommonInfo under "card_detail".
                NetworkUtils.postData(map, getPresenter(), "card_detail", "Card");
            }
        });

        ivClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(this, view, true);
    }

}
