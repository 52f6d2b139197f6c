/*
 * Lets a signed-in user replace the account's phone number in two server round trips. initViews
 * shows the number stored in SPUtils under "key_phone". onViewClicked checks the new number and
 * posts a "send_sms" request; once a code arrives, it posts "phone" plus "code" as "set_account".
 * Both requests go through NetworkUtils.postData with the presenter, and each reply comes back to
 * getZmrInfoSuccess tagged with the same type string, which picks the branch. A successful SMS
 * reply starts the TimeCount countdown that locks the resend link, and onDestroy cancels it.
 */
package com.dalrodex.zmrapp.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IChangePhoneActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.ChangePhoneActivityPresenter;
import com.dalrodex.zmrapp.util.CheckUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneActivity extends BaseMvpActivity<ChangePhoneActivityPresenter> implements IChangePhoneActivityContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_old_phone)
    TextView mTvOldPhone;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView mTvVerificationCode;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Stays null until the first successful "send_sms" reply, which is why onDestroy checks it
     * before cancelling.
     */
    private TimeCount time;

    /**
     * Starts the screen with no extras. CheckPwdActivity calls this once the password check has
     * passed.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ChangePhoneActivityPresenter createPresenter() {
        return ChangePhoneActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("修改手机号");
        // Only the alternate theme recolours the resend link and the confirm button; otherwise the
        // layout's own styling stays.
        if (CommonUtils.getIsWar()) {
            mTvVerificationCode.setTextColor(getResources().getColor(R.color.app_main_war));
            mBtnConfirm.setBackgroundResource(R.drawable.r8_blue_war_null);
        }
        // Shows an empty string when no phone has been stored under "key_phone".
        mTvOldPhone.setText(SPUtils.getInstance().getString("key_phone", ""));
    }

    @Override
    public void getZmrInfoSuccess(RespBean response, String type) {
        // Closes the dialog that was opened before each postData call, whatever the reply type or
        // code.
        hideProgressDialog();
        if (type.equals("send_sms")) {
            // A code of 0 means success, and the countdown starts only then, so a failed send
            // leaves the link clickable for another try.
            if (response.getCode() == 0) {
                // 2 * 60 * 1000 gives 120,000 ms in 1,000 ms steps, so the link stays disabled for
                // about two minutes.
                time = new TimeCount(2 * 60 * 1000, 1000);
                time.start();
                // Prefers the server's message and falls back to a fixed text when that message is
                // empty.
                ToastUtils.showCenterToast4Api(EmptyUtils.isNotEmpty(response.getMsg()) ? response.getMsg() : "发送成功");
            } else {
                if (EmptyUtils.isNotEmpty(response.getMsg())) {
                    ToastUtils.showCenterToast4Api(response.getMsg());
                }
            }
        } else if (type.equals("set_account")) {
            if (response.getCode() == 0) {
                ToastUtils.showCenterToast4Api("修改成功");
                // On success this branch calls CommonUtils.setLogout with this activity instead of
                // calling finish itself.
                CommonUtils.setLogout(this);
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
                // The three checks run in order and stop at the first failure: empty input, then a
                // length other than 11 characters, then CheckUtils.isPhone. For example, a
                // 10-digit entry fails the length check and never reaches isPhone.
                if (EmptyUtils.isEmpty(mEtPhone.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入新手机号码");
                    return;
                }
                if (mEtPhone.getText().toString().length() != 11) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                if (!CheckUtils.isPhone(mEtPhone.getText().toString())) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                // The dialog opens just before the request is posted, and getZmrInfoSuccess hides
                // it when the reply arrives.
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                map.put("phone", mEtPhone.getText().toString());
                NetworkUtils.postData(map, getPresenter(), "send_sms");
                break;
            case R.id.btn_confirm:
                // Only emptiness is checked here: the new number is not validated again, and no
                // earlier SMS send is needed before posting.
                if (EmptyUtils.isEmpty(mEtPhone.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入新手机号码");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtVerificationCode.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入验证码");
                    return;
                }
                showProgressDialog();
                Map<String, String> map_2 = new HashMap<>();
                map_2.put("phone", mEtPhone.getText().toString());
                map_2.put("code", mEtVerificationCode.getText().toString());
                NetworkUtils.postData(map_2, getPresenter(), "set_account");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful send. Cancelling it stops further ticks from
        // touching the views of the destroyed screen.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * An inner, non-static class, so its callbacks can reach mTvVerificationCode. It disables the
     * link while counting and enables it again at the end.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // The field can be null after the view binding's unbind clears it, so each callback
            // checks it before use.
            if (mTvVerificationCode != null) {
                mTvVerificationCode.setText("重新发送");
                mTvVerificationCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvVerificationCode != null) {
                // Repeated on every tick to keep the link from being clicked again during the
                // countdown.
                mTvVerificationCode.setClickable(false);
                // Shows whole seconds left, truncated: 119,400 ms remaining shows "(119s)".
                mTvVerificationCode.setText("(" + millisUntilFinished / 1000 + "s)");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }
}
