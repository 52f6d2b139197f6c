/*
 * Shows one merchant's details, taken from a CommonBean passed as JSON in the launching intent,
 * and lets the user copy the SN and POS number or unbind the SN. Unbinding is a two-step SMS flow
 * inside a custom dialog: the code button posts "shop_unbind_sms", and the confirm button posts
 * "shop_unbind_sn" with the typed code. Both replies come back through getCommonInfo by tag. A
 * 120-second TimeCount keeps the code button disabled between sends, and a successful unbind posts
 * ShopUnbindSnEvent on the EventBus.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.event.ShopUnbindSnEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopDetailInfoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.iv_copy_sn)
    ImageView iv_copy_sn;
    @BindView(R.id.tv_pos_no)
    TextView tvPosNo;
    @BindView(R.id.iv_copy_no)
    ImageView iv_copy_no;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * Id of the merchant record, sent with both unbind requests; getStringExtra returns null when
     * the extra is absent, replacing this empty default.
     */
    private String mId = "";
    /**
     * Points at the code button of the most recent dialog; showDialog replaces it each time it
     * inflates a new one, and the timer callbacks read it.
     */
    private QMUIRoundButton rb_verification_code;
    private TimeCount timeCount;

    /**
     * The bean is turned into a JSON string so it fits in a string extra; initDatas parses it
     * back.
     */
    public static void startActivity(Context context, String id, CommonBean data) {
        Intent intent = new Intent(context, ShopDetailInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("json", GsonUtils.toJson(data));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding comes first because every later step uses the bound fields.
        ButterKnife.bind(this);
        tvTopTitle.setText("商户信息");
        // In the alternate colour mode the copy icons and the confirm button get the matching
        // colours.
        if (CommonUtils.getIsWar()) {
            iv_copy_sn.setImageResource(R.mipmap.ic_copy_blue_war);
            iv_copy_no.setImageResource(R.mipmap.ic_copy_blue_war);

            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main_war);
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        mId = getIntent().getStringExtra("id");

        String json = getIntent().getStringExtra("json");
        // If the JSON is missing or fails to parse, the views keep their layout defaults and no
        // click handlers are set.
        if (!TextUtils.isEmpty(json)) {
            final CommonBean data = GsonUtils.jsonToBean(json, CommonBean.class);
            if (data != null) {
                tvMerchantName.setText(data.getTitle());
                tvState.setText(data.getState());
                tvTime.setText(data.getReg());
                tvSn.setText(data.getSn());
                tvPosNo.setText(data.getPos_no());
                tvMemo.setText(data.getMemo());

                iv_copy_sn.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // data is final so each listener copies the value of the bean it was built
                        // from.
                        ClipboardUtils.copyText(data.getSn());
                        ToastUtils.showToast("复制成功");
                    }
                });
                iv_copy_no.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        ClipboardUtils.copyText(data.getPos_no());
                        ToastUtils.showToast("复制成功");
                    }
                });

                // The unbind button shows only when the bean allows unbinding.
                if (data.isUnbind()) {
                    rbConfirm.setVisibility(View.VISIBLE);

                    rbConfirm.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            showDialog();
                        }
                    });
                } else {
                    rbConfirm.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        // Dismisses the progress dialog for every tag, including tags this screen does not handle.
        hideProgressDialog();

        if (tag.equals("shop_unbind_sms")) {
            CommonBean result = GsonUtils.jsonToBean(data, CommonBean.class);
            if (result != null && result.isSucceed()) {
                ToastUtils.showCenterToast4Api(!TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : "发送成功");
                if (rb_verification_code != null) {
                    // Blocks re-sending until TimeCount.onFinish makes the button clickable again.
                    rb_verification_code.setClickable(false);
                }
                // 120000 ms in total with 1000 ms ticks gives about 120 one-second label updates.
                timeCount = new TimeCount(120000, 1000);// 构造CountDownTimer对象
                //开始倒计时
                timeCount.start();
            } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                ToastUtils.showCenterToast4Api(result.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (tag.equals("shop_unbind_sn")) {
            CommonBean result = GsonUtils.jsonToBean(data, CommonBean.class);
            if (result != null && result.isSucceed()) {
                // Hiding the button stops a second unbind attempt from this screen.
                rbConfirm.setVisibility(View.GONE);//隐藏
                //解绑成功
                EventBus.getDefault().post(new ShopUnbindSnEvent());
                UIHelper.showCommonSucceedDialog(this, "SN解绑成功", "确认", null);
            } else {
                // Default failure text, used when the server sends no message.
                String msg = "SN解绑失败";
                if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    msg = result.getMsg();
                }
                UIHelper.showCommonFailureDialog(this, msg, "确认", null);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail_info;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Cancelling a running timer first stops it from writing into an old dialog's button; a
     * cancelled CountDownTimer does not call onFinish, and the new button starts clickable.
     */
    private View showDialog() {
        if (timeCount != null) {
            timeCount.cancel();
        }

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_shop_unbind_sn, null);
        final EditText et_verification_code = view.findViewById(R.id.et_verification_code);
        rb_verification_code = view.findViewById(R.id.rb_verification_code);
        QMUIRoundButton rb_left = view.findViewById(R.id.rb_left);
        QMUIRoundButton rb_right = view.findViewById(R.id.rb_right);

        rb_verification_code
                .setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        showProgressDialog();

                        Map<String, String> map = new HashMap<>();
                        map.put("id", mId);
                        NetworkUtils.postData(map, getPresenter(),
                                "shop_unbind_sms", "Team");
                    }
                });

        rb_left.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // An empty or whitespace-only code stops here with a prompt, and the dialog stays
                // open.
                if (EmptyUtils.isEmpty(et_verification_code.getText()
                        .toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入验证码");
                } else {
                    // The dialog and keyboard close before the request is sent, so retrying after
                    // a failed unbind needs a fresh dialog.
                    PromptManager.closeCustomDialog();
                    AppUtils.hideKeyBroad(ShopDetailInfoActivity.this);

                    showProgressDialog();

                    Map<String, String> map = new HashMap<>();
                    map.put("id", mId);
                    map.put("sms_code", et_verification_code.getText().toString().trim());
                    NetworkUtils.postData(map, getPresenter(),
                            "shop_unbind_sn", "Team");
                }
            }
        });

        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(ShopDetailInfoActivity.this, view,
                true);
        // The returned view is the dialog content; the click listener that calls showDialog
        // ignores it.
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling the timer stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }


    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            // 第一个参数表示总时间，第二个参数表示间隔时间。
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // 计时完毕时触发
            if (rb_verification_code != null) {
                // Makes sending possible again and relabels the button so the user can ask for a
                // new code.
                rb_verification_code.setClickable(true);
                rb_verification_code.setText("重新发送");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 计时过程显示
            if (rb_verification_code != null) {
                // Integer division truncates, so 119500 ms left shows as 119s.
                rb_verification_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
