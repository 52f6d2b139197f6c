/*
 * Runs the account cancellation screen: it shows the stored phone, lets the user request an SMS
 * code for it, and enables the confirm button only while the code field has text. A send_sms
 * request goes through the shared presenter; on success getCommonInfo greys out the send button
 * and starts a 120-second TimeCount that writes the remaining seconds on it and restores it at the
 * end. Confirming opens a dialog whose confirm choice waits one second, stores true under the
 * phone number as key and logs the user out through CommonUtils. onDestroy cancels the timer.
 */
package com.dalrodex.zmrapp.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 功    能：注销账号页面
 */
public class UnsubscribeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    //验证码
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    //发送验证码
    @BindView(R.id.rb_verification_code)
    QMUIRoundButton rb_verification_code;

    /**
     * TimeCount 计时器
     */
    private TimeCount timeCount = null;

    /**
     * Takes no extras; the phone shown on this screen comes from stored preferences.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UnsubscribeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvTopTitle.setText("身份验证");
        // With no stored phone, the send-code button gets no listener from this method, so no SMS
        // request can be made.
        String phone = SPUtils.getInstance().getString("key_phone", "");
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
            //获取验证码
            rb_verification_code.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    showProgressDialog();
                    Map<String, String> params = new HashMap<>();
                    params.put("phone", phone);
                    NetworkUtils.postData(params, getPresenter(), "send_sms");
                }
            });
        }

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checks the confirm button on every edit of the code field.
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rbConfirm.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                UIHelper.showCommonRightBlueDialog(UnsubscribeActivity.this, "确认注销", "", "确认", "取消", true, new ITwoClickListener() {
                    @Override
                    public void onOneClick(Object object) {
                        PromptManager.closeCustomDialog();
                        showProgressDialog();
                        // The new Handler uses this thread's looper, so the run body executes on
                        // the UI thread about 1000 ms later and closes the dialog opened just
                        // above.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                                String phone = SPUtils.getInstance().getString("key_phone", "");
                                if (!TextUtils.isEmpty(phone)) {
                                    // Stores true with the phone number itself as the key; an
                                    // empty phone skips the write but the user is still logged
                                    // out.
                                    SPUtils.getInstance().put(phone, true);
                                }
                                CommonUtils.setLogout(UnsubscribeActivity.this);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onTwoClick(Object object) {
                        PromptManager.closeCustomDialog();
                    }
                });
            }
        });

        // Called once here so the button starts disabled, since the code field is empty when the
        // screen first shows.
        setOkEnabled();

    }

    private void setOkEnabled() {
        // Trimming means a code made only of spaces still counts as empty.
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            rbConfirm.setEnabled(false);
            // The disabled state uses the app_main_50 colour and the enabled state the full
            // app_main colour.
            QMUIUtils.setQMUIRoundButtonBg(UnsubscribeActivity.this, rbConfirm, R.color.app_main_50);
        } else {
            rbConfirm.setEnabled(true);
            QMUIUtils.setQMUIRoundButtonBg(UnsubscribeActivity.this, rbConfirm, R.color.app_main);
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void getCommonInfo(String resultInfo, String action) {
        // The dialog is closed before the action check, so any reply closes it.
        hideProgressDialog();
        //发送验证码 回调
        if (action.equals("send_sms")) {
            CommonBean codeBean = GsonUtils.jsonToBean(resultInfo, CommonBean.class);
            if (codeBean != null && codeBean.isSucceed()) {
                ToastUtils.showCenterToast4Api(TextUtils.isEmpty(codeBean.getMsg()) ? "发送成功" : codeBean.getMsg());
                if (rb_verification_code != null) {
                    // Made unclickable until TimeCount.onFinish restores it, which blocks a second
                    // request during the countdown.
                    rb_verification_code.setClickable(false);
                    rb_verification_code.setTextColor(AppUtils.getColor(R.color.c_A4A4A4));
                    QMUIUtils.setQMUIRoundButtonStroke(UnsubscribeActivity.this, rb_verification_code, R.color.c_A4A4A4);
                }
                // 120000 ms in 1000 ms steps makes the label count down from about 120s; the timer
                // is kept in the field so onDestroy can cancel it.
                timeCount = new TimeCount(120000, 1000);
                timeCount.start();
            } else {
                if (codeBean != null && !TextUtils.isEmpty(codeBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(codeBean.getMsg());
                } else {
                    // Without a server message, the toast helper gets an empty string.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from changing the button after the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unsubscribe;
    }

    /**
     * 定义一个倒计时的内部类
     */
    private class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    毫秒
         * @param countDownInterval 间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (rb_verification_code != null) {
                rb_verification_code.setClickable(true);
                // After the countdown the label changes from seconds to a resend text and the main
                // colour returns.
                rb_verification_code.setText("重新发送");
                rb_verification_code.setTextColor(AppUtils.getColor(R.color.app_main));
                QMUIUtils.setQMUIRoundButtonStroke(UnsubscribeActivity.this, rb_verification_code, R.color.app_main);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (rb_verification_code != null) {
                // Integer division drops the remainder, so 45300 ms left shows 45s.
                rb_verification_code.setText((millisUntilFinished / 1000) + "s");
            }
        }
    }

}
