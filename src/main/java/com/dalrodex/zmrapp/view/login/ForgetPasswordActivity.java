/*
 * Lets a user reset a login password by phone: the number is validated, an SMS code is requested,
 * and the new password is sent twice together with the code. Clicks arrive through onViewClicked,
 * which posts form maps through NetworkUtils with a type tag ("send_sms" or "forget"). The
 * presenter's reply comes back in getZmrInfoSuccess with the same tag, which hides the progress
 * dialog and then either starts the 60-second resend countdown or closes the screen. login_type,
 * read from the launching intent, picks which of two postData overloads sends the reset. A
 * separate link checks a storage permission and then starts the KfStartHelper chat.
 */
package com.dalrodex.zmrapp.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IForgetPasswordActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.ForgetPasswordActivityPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CheckUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc    ：忘记密码
 */
public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordActivityPresenter> implements IForgetPasswordActivityContract.IPoetryView {

    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.rb_verification_code)
    QMUIRoundButton rb_verification_code;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.iv_openEyes)
    ImageView mIvOpenEyes;
    @BindView(R.id.et_password_two)
    EditText etPasswordTwo;
    @BindView(R.id.iv_eyes_two)
    ImageView ivEyesTwo;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    /**
     * hideMethod shows the password as plain text and method masks it; both are shared instances
     * swapped onto the two password fields.
     */
    private HideReturnsTransformationMethod hideMethod = HideReturnsTransformationMethod.getInstance();
    private TransformationMethod method = PasswordTransformationMethod.getInstance();
    /**
     * True while the first password field is masked, so the next eye click reveals it;
     * isShowPwdTwo plays the same role for the confirmation field.
     */
    private boolean isShowPwd = true;
    private boolean isShowPwdTwo = true;
    /**
     * Defaults to "login_pwd", but initViews overwrites it with the intent extra. That extra is
     * null when absent, which sends the reset down the "Business" path.
     */
    private String login_type = "login_pwd";
    private KfStartHelper helper;

    /**
     * Starts this screen with login_type as an extra; "login_pwd" selects the plain forget
     * request, and any other value adds "Business".
     */
    public static void startActivity(Context context, String login_type) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("login_type", login_type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected ForgetPasswordActivityPresenter createPresenter() {
        return ForgetPasswordActivityPresenter.getInstance();
    }

    /**
     * Sets a light status bar on the gray background, prepares the chat helper and reads
     * login_type before any click can use it. One watcher is shared by all four fields, so any
     * edit recolors the confirm button. setOkEnabled runs once more at the end to color the button
     * for the starting, empty form.
     */
    @Override
    protected void initViews() {
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.app_gray_bg));
        StatusBarUtil.setStatusBarLightMode(this,true);
        initKfHelper();
        login_type = getIntent().getStringExtra("login_type");
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        mEtUsername.addTextChangedListener(textWatcher);
        mEtVerificationCode.addTextChangedListener(textWatcher);
        mEtPassword.addTextChangedListener(textWatcher);
        etPasswordTwo.addTextChangedListener(textWatcher);

        setOkEnabled();
    }

    /**
     * Recolors the confirm button: the faded color while any of the four fields is blank after
     * trimming, and the full main color once all hold text. Only the background changes; the
     * button stays clickable, and the rb_confirm branch re-validates every field itself. Example:
     * a field holding only spaces trims to empty and keeps the faded color.
     */
    private void setOkEnabled() {
        if (TextUtils.isEmpty(mEtUsername.getText().toString().trim()) ||
                TextUtils.isEmpty(mEtVerificationCode.getText().toString().trim()) ||
                TextUtils.isEmpty(mEtPassword.getText().toString().trim()) ||
                TextUtils.isEmpty(etPasswordTwo.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main_50);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
        }
    }

    /**
     * Receives the presenter's reply; type is the tag passed to NetworkUtils.postData and picks
     * the branch, while any other tag only hides the dialog. A code of 0 means success. On failure
     * the server message is shown only if it is not empty.
     */
    @Override
    public void getZmrInfoSuccess(RespBean respBean, String type) {
        hideProgressDialog();
        if (type.equals("send_sms")) {
            if (respBean.getCode() == 0) {
                ToastUtils.showCenterToast4Api(EmptyUtils.isNotEmpty(respBean.getMsg()) ? respBean.getMsg() : "发送成功");
                // Disables the send button during the countdown, so no second SMS can be requested
                // until TimeCount.onFinish makes it clickable again.
                if (null != rb_verification_code) {
                    rb_verification_code.setClickable(false);
                    rb_verification_code.setTextColor(AppUtils.getColor(R.color.c_999999));
                }
                // 60,000 ms in total with 1,000 ms ticks gives the 60-second countdown. Each
                // successful send replaces the timer held in time, which onDestroy cancels.
                time = new ForgetPasswordActivity.TimeCount(60000, 1000);

                time.start();
            } else {
                if (EmptyUtils.isNotEmpty(respBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(respBean.getMsg());
                }
            }
        } else if (type.equals("forget")) {
            if (respBean.getCode() == 0) {
                ToastUtils.showCenterToast4Api("修改成功");
                // Closes the screen after a successful reset, returning to whatever screen opened
                // it.
                finish();
            } else {
                if (EmptyUtils.isNotEmpty(respBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(respBean.getMsg());
                }
            }
        }
    }

    /**
     * Current resend countdown; null until the first successful SMS send.
     */
    private ForgetPasswordActivity.TimeCount time;

    /**
     * Drives the resend button from the countdown. The null checks keep callbacks from touching
     * the button once its field has been set to null, as the binding's unbind() does.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            if (null != rb_verification_code) {
                rb_verification_code.setClickable(true);//重新获得点击
                rb_verification_code.setText("重新发送");
                rb_verification_code.setTextColor(AppUtils.getColor(R.color.app_main));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) { //计时过程显示
            if (null != rb_verification_code) {
                // Integer division drops the fraction: with 4,300 ms left the button shows "4s".
                rb_verification_code.setText(millisUntilFinished / 1000 + "s");
            }
        }


    }

    /**
     * Binds the KfStartHelper singleton to this activity and selects the
     * RequestUrl.Tencent_REQUEST request base, so both are ready before the chat link is tapped.
     */
    private void initKfHelper() {
        helper = KfStartHelper.getInstance();
        helper.setHelper(this);
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);// 腾讯云
    }

    /**
     * 初始化sdk
     */
    private void initSdk(KfStartHelper helper) {
        /**
         * 接口描述：初始化方法
         * app_key：即时通讯系统id
         */
        helper.initSdkChat("YOUR_KF_APP_KEY", CommonUtils.getKfUserName(), CommonUtils.getKfUserId());
    }

    /**
     * Cancels the countdown so no tick or finish callback runs against the destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null){
            time.cancel();
        }
    }

    /**
     * One handler for all six clickable views, routed by view id.
     */
    @OnClick({R.id.iv_back, R.id.rb_verification_code, R.id.iv_openEyes, R.id.iv_eyes_two, R.id.rb_confirm, R.id.tv_contact_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_contact_service:
                // The chat starts only after the storage permission is granted; requestSuccess is
                // the only callback handled here.
                PermissionXUtil.checkPermission(this, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        initSdk(helper);
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.rb_verification_code://获取验证码
                // The number is checked in three steps: non-empty, exactly 11 characters, then
                // CheckUtils.isPhone. Example: a 10-digit entry passes the first check and stops
                // at the length check with the format-error toast.
                if (EmptyUtils.isEmpty(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mEtUsername.getText().toString()) || (mEtUsername.getText().toString().length() != 11)) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                if (!CheckUtils.isPhone(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                // The progress dialog shown here is hidden in getZmrInfoSuccess when the
                // "send_sms" reply arrives.
                showProgressDialog();
                Map<String, String> data = new HashMap<>();
                data.put("phone", mEtUsername.getText().toString());
                NetworkUtils.postData(data, this.getPresenter(), "send_sms");
                break;
            case R.id.iv_openEyes:
                if (isShowPwd) {
                    mIvOpenEyes.setImageResource(R.mipmap.ic_eyes_open);
                    mEtPassword.setTransformationMethod(hideMethod);//显示密码
                    isShowPwd = false;
                } else {
                    mIvOpenEyes.setImageResource(R.mipmap.ic_eyes_close);
                    mEtPassword.setTransformationMethod(method);//隐藏密码
                    isShowPwd = true;
                }
                // Puts the cursor back at the end of the text after the transformation is swapped.
                mEtPassword.setSelection(mEtPassword.getText().toString().length());
                break;
            case R.id.iv_eyes_two:
                if (isShowPwdTwo) {
                    ivEyesTwo.setImageResource(R.mipmap.ic_eyes_open);
                    etPasswordTwo.setTransformationMethod(hideMethod);//显示密码
                    isShowPwdTwo = false;
                } else {
                    ivEyesTwo.setImageResource(R.mipmap.ic_eyes_close);
                    etPasswordTwo.setTransformationMethod(method);//隐藏密码
                    isShowPwdTwo = true;
                }
                etPasswordTwo.setSelection(etPasswordTwo.getText().toString().length());
                break;
            case R.id.rb_confirm:
                // Blank-field checks run first, in form order, so the toast names the first
                // missing field. The phone format is checked next, and the password match last.
                if (EmptyUtils.isEmpty(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入手机号码");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtVerificationCode.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入验证码");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtPassword.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入新的登录密码");
                    return;
                }
                if (EmptyUtils.isEmpty(etPasswordTwo.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请再次输入以确认");
                    return;
                }
                if (TextUtils.isEmpty(mEtUsername.getText().toString()) || (mEtUsername.getText().toString().length() != 11)) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                if (!CheckUtils.isPhone(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                // Compares the untrimmed texts, so "abc" and "abc " count as different.
                if (!mEtPassword.getText().toString().equals(etPasswordTwo.getText().toString())) {
                    ToastUtils.showCenterToast4Api("两次密码不相同，请重新输入");
                    return;

                }
                showProgressDialog();
                // The validation above used the raw text, while the lookup and the request use the
                // trimmed number.
                String phone = mEtUsername.getText().toString().trim();
                // A true boolean stored under the phone number itself marks that number as
                // deregistered on this device. The default of false lets unknown numbers through.
                boolean isDelete = (boolean) SPUtils.getInstance().get(phone, false);
                if (isDelete) {
                    // No request is sent for a deregistered number. After a 1,000 ms delay the
                    // dialog is hidden and a toast says the number can no longer be used.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            ToastUtils.showCenterToast4Api("此手机号已注销,无法继续使用");
                        }
                    }, 1000);

                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("phone", phone);
                    params.put("code", mEtVerificationCode.getText().toString());
                    params.put("password", mEtPassword.getText().toString());
                    params.put("password_twice", etPasswordTwo.getText().toString());
                    // TextUtils.equals also accepts a null login_type, which falls through to the
                    // "Business" overload.
                    if (TextUtils.equals("login_pwd", login_type)) {
                        NetworkUtils.postData(params, this.getPresenter(), "forget");
                    } else {
                        NetworkUtils.postData(params, this.getPresenter(), "forget", "Business");
                    }
                }
                break;
            default:
                break;
        }
    }
}
