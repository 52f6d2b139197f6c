/*
 * Lets the user set a new payment password after proving control of the stored phone number. The
 * SMS code is requested for the number read from SPUtils under "key_phone", not for anything the
 * user types. Confirming checks the three input fields and posts them as "forget_pay_password".
 * Both requests travel through NetworkUtils.postData with the presenter and come back to
 * getZmrInfoSuccess tagged by type, which hides the progress dialog and picks the branch. A
 * successful SMS reply starts TimeCount, which greys out and locks the resend link for two minutes
 * and then restores its colour; onDestroy cancels it.
 */
package com.dalrodex.zmrapp.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IForgetPayPasswordActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.ForgetPayPasswordActivityPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPayPasswordActivity extends BaseMvpActivity<ForgetPayPasswordActivityPresenter> implements IForgetPayPasswordActivityContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView mTvVerificationCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Null until the first successful "send_sms" reply.
     */
    private TimeCount time;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ForgetPayPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ForgetPayPasswordActivityPresenter createPresenter() {
        return ForgetPayPasswordActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("忘记支付密码");
        // Applies to the alternate theme only; onFinish below makes the same choice between the
        // two main colours.
        if(CommonUtils.getIsWar()){
            mTvVerificationCode.setTextColor(getResources().getColor(R.color.app_main_war));
            mBtnConfirm.setBackgroundResource(R.drawable.r8_blue_war_null);
        }
        // The displayed number is also what the SMS request sends, so an empty stored value sends
        // an empty phone.
        mTvPhone.setText(SPUtils.getInstance().getString("key_phone",""));
    }

    @Override
    public void getZmrInfoSuccess(RespBean response, String type) {
        hideProgressDialog();
        if (type.equals("send_sms")) {
            // Only a code of 0 starts the countdown, so a failed send leaves the link ready for
            // another try.
            if (response.getCode() == 0) {
                // 2 * 60 * 1000 gives 120,000 ms at 1,000 ms ticks, about two minutes of lockout.
                time = new TimeCount(2 * 60 * 1000, 1000);
                time.start();
                ToastUtils.showCenterToast4Api(EmptyUtils.isNotEmpty(response.getMsg()) ? response.getMsg() : "发送成功");
            } else {
                if (EmptyUtils.isNotEmpty(response.getMsg())) {
                    ToastUtils.showCenterToast4Api(response.getMsg());
                }
            }
        } else if (type.equals("forget_pay_password")) {
            // Success closes the screen. On an error the entered values stay, so the user can
            // correct them.
            if (response.getCode() == 0) {
                ToastUtils.showCenterToast4Api("修改成功");
                finish();
            } else {
                if (EmptyUtils.isNotEmpty(response.getMsg())) {
                    ToastUtils.showCenterToast4Api(response.getMsg());
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_verification_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_verification_code:
                // No local check happens here: the request goes out as soon as the link is tapped
                // while it is clickable.
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                map.put("phone", mTvPhone.getText().toString());
                NetworkUtils.postData(map, getPresenter(), "send_sms");
                break;
            case R.id.btn_confirm:
                // Checks stop at the first problem, in this order: code, new password,
                // confirmation, then equality. For example, "1234" against "1243" passes the empty
                // checks and fails only the comparison.
                if (EmptyUtils.isEmpty(mEtVerificationCode.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入验证码");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtPassword.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入新的支付密码");
                    return;
                }
                if (EmptyUtils.isEmpty(etPasswordAgain.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请再次输入以确认");
                    return;
                }
                if(!mEtPassword.getText().toString().equals(etPasswordAgain.getText().toString())){
                    ToastUtils.showCenterToast4Api("两次密码不相同，请重新输入");
                    return;
                }
                showProgressDialog();
                // Both password copies are sent, as "pay_password" and "pay_password_twice", after
                // they have already been compared locally.
                Map<String, String> map_2 = new HashMap<>();
                map_2.put("code",mEtVerificationCode.getText().toString());
                map_2.put("pay_password",mEtPassword.getText().toString());
                map_2.put("pay_password_twice",etPasswordAgain.getText().toString());
                NetworkUtils.postData(map_2, getPresenter(), "forget_pay_password");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching the views of a destroyed screen. The timer is
        // absent if no send ever succeeded.
        if (time != null) {
            time.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pay_password;
    }

    /**
     * An inner class, so its callbacks can update mTvVerificationCode of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Guards against the field having been cleared by the view binding's unbind.
            if (mTvVerificationCode != null) {
                mTvVerificationCode.setText("重新发送");
                // Re-enabling restores the themed main colour, undoing the grey set on each tick.
                mTvVerificationCode.setTextColor(ContextCompat.getColor(ForgetPayPasswordActivity.this,CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
                mTvVerificationCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvVerificationCode != null) {
                // Set on every tick, so the link stays disabled and grey throughout the countdown.
                mTvVerificationCode.setClickable(false);
                mTvVerificationCode.setTextColor(ContextCompat.getColor(ForgetPayPasswordActivity.this,R.color.color_99));
                // Seconds are truncated: 59,800 ms left shows "(59s)".
                mTvVerificationCode.setText("(" + millisUntilFinished / 1000 + "s)");
            }
        }
    }
}
