/*
 * Drives phone-number sign-up: the user enters a phone number, an SMS code, a password and, in one
 * variant, a recommendation code. Each network step goes out through NetworkUtils.postData with
 * the presenter and an action string. Its reply comes back into getZmrInfoSuccess, which
 * dispatches on that same string. The login_type extra read in initViews shows or hides the
 * recommendation row and picks which of three request variants the confirm button sends. Every
 * request path shows a progress dialog that the reply handler hides first, and the SMS countdown
 * timer is cancelled in onDestroy.
 */
package com.dalrodex.zmrapp.view.login;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IRegisterActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.RegisterActivityPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CheckUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.TextViewUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.PDFViewActivity;
import com.dalrodex.zmrapp.view.WebviewActivity;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseMvpActivity<RegisterActivityPresenter> implements IRegisterActivityContract.IPoetryView {

    @BindView(R.id.container)
    ConstraintLayout mContainer;
    @BindView(R.id.et_username)
    EditText mEtUsername;

    @BindView(R.id.rb_verification_code)
    QMUIRoundButton rb_verification_code;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_openEyes)
    ImageView mIvOpenEyes;
    /**
     * Plain-text transformation put on the password field when the eye icon reveals it; it is
     * paired with the masking method below.
     */
    HideReturnsTransformationMethod hideMethod = HideReturnsTransformationMethod.getInstance();
    TransformationMethod method = PasswordTransformationMethod.getInstance();//变换方式，密码方式（即默认）
    /**
     * True while the password is masked, which is the initial state, so the first eye tap reveals
     * it.
     */
    private boolean isShowPwd = true;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    @BindView(R.id.rl_privacy)
    RelativeLayout mRlPrivacy;
    @BindView(R.id.iv_agree_privacy)
    ImageView ivAgreePrivacy;
    /**
     * Starts false, so the confirm button starts dimmed and submission is refused until the
     * checkbox or the agreement text is tapped.
     */
    private boolean is_agree_privacy = false;
    /**
     * Null until the first successful SMS send; each success creates and starts a new 60-second
     * countdown.
     */
    private TimeCount time;


    /**
     * Set by initKfHelper during initViews; initSdk relies on it already being assigned.
     */
    private KfStartHelper helper;
    @BindView(R.id.et_recommendation_code)
    EditText mEtRecommendationCode;
    @BindView(R.id.rl_recommendation_code)
    RelativeLayout rlRecommendationCode;
    @BindView(R.id.ll_nl)
    LinearLayout llNl;

    /**
     * Default only; initViews overwrites it with the intent extra, which is null when the extra is
     * absent, so a missing extra behaves like any value other than "login_pwd".
     */
    private String login_type = "login_pwd";


    /**
     * Passing "login_pwd" opens the variant with the recommendation-code row; any other value
     * hides that row and sends the business registration on confirm.
     */
    public static void startActivity(Context mContext, String login_type) {
        Intent intent = new Intent(mContext, RegisterActivity.class);
        intent.putExtra("login_type", login_type);
        mContext.startActivity(intent);
    }

    @Override
    protected RegisterActivityPresenter createPresenter() {
        return RegisterActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.app_gray_bg));
        StatusBarUtil.setStatusBarLightMode(this,true);
        // Prepares the helper before any tap can reach the contact-service path that uses it.
        initKfHelper();
        login_type = getIntent().getStringExtra("login_type");

        // TextUtils.equals tolerates a null login_type, which lands in the else branch and hides
        // both rows.
        if (TextUtils.equals("login_pwd", login_type)) {
            rlRecommendationCode.setVisibility(View.VISIBLE);
            llNl.setVisibility(View.VISIBLE);
        } else {
            rlRecommendationCode.setVisibility(View.GONE);
            llNl.setVisibility(View.GONE);
        }

        mTvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds the agreement sentence from HTML with three links; the LinkMovementMethod set
        // just above is what lets those links receive taps.
        mTvPrivacy.setText(TextViewUtils.getClickableHtml(String.format("我已阅读并同意<font color=#2865FE><a href='%s'>《掌门人授权服务商合作协议》</a></font><font color=#2865FE>、<a href='%s'>《掌门人隐私保护政策》</a>&#160;和&#160;</font><font color=#2865FE><a href='%s'>《共享经济灵活用工人员服务协议》</a></font>", "http://web.paysite.example/txt.php?id=99", "http://web.paysite.example/txt.php?id=100", "https://public.docs.example/hlg_2021.pdf"), new TextViewUtils.OnUrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                // Links are matched by exact URL string. The first two open in WebviewActivity
                // with a title, the third opens PDFViewActivity with a fixed file name instead of
                // the link, and any other URL does nothing.
                if (TextUtils.equals("http://web.paysite.example/txt.php?id=99", url)) {
                    WebviewActivity.startActivity(RegisterActivity.this, url, "掌门人授权服务商合作协议");
                } else if (TextUtils.equals("http://web.paysite.example/txt.php?id=100", url)) {
                    WebviewActivity.startActivity(RegisterActivity.this, url, "掌门人隐私保护政策");
                } else if (TextUtils.equals("https://public.docs.example/hlg_2021.pdf", url)) {
                    PDFViewActivity.startActivity(RegisterActivity.this, "hlg2021.pdf", "共享经济灵活用工人员服务协议");
                }

            }
        }));

        //推荐码失去焦点时查询推荐人信息
        mEtRecommendationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Fires only when focus leaves the field with non-empty text, so passing through
                // an empty field sends nothing; the reply arrives under "boss_info".
                if (!hasFocus && EmptyUtils.isNotEmpty(mEtRecommendationCode.getText().toString())) {
                    showProgressDialog();
                    Map map = new HashMap();
                    map.put("share_code", mEtRecommendationCode.getText().toString());
                    NetworkUtils.postData(map, getPresenter(), "boss_info");
                }
            }
        });


        mEtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Re-evaluates the confirm button color on every edit; the two watchers below do
                // the same for the code and password fields.
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtVerificationCode.addTextChangedListener(new TextWatcher() {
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
        });
        etPassword.addTextChangedListener(new TextWatcher() {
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
        });

        // Sets the initial color, since the watchers only fire on later edits.
        setOkEnabled();
    }

    /**
     * Only recolors the confirm button: full color when the phone, code and password are non-blank
     * after trimming and the agreement is on, half-tone otherwise. The button stays clickable
     * either way, so rb_confirm repeats its own checks.
     */
    private void setOkEnabled() {
        if (!TextUtils.isEmpty(mEtUsername.getText().toString().trim())
                && !TextUtils.isEmpty(mEtVerificationCode.getText().toString().trim())
                && !TextUtils.isEmpty(etPassword.getText().toString().trim())
                && is_agree_privacy
        ) {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main_50);
        }
    }

    @Override
    public void getZmrInfoSuccess(RespBean respBean, String action) {
        // Every request path showed the progress dialog before posting, so it is hidden first,
        // whatever the action or result.
        hideProgressDialog();
        if (action.equals("send_sms")) {
            // A code of 0 means success for every action; on failure the server message is toasted
            // only when non-empty, and otherwise nothing is shown.
            if (respBean.getCode() == 0) {
                ToastUtils.showCenterToast4Api(!TextUtils.isEmpty(respBean.getMsg()) ? respBean.getMsg() : "发送成功");
                // Disables the send button during the countdown, so no second request can start
                // until TimeCount.onFinish re-enables it.
                if (rb_verification_code != null) {
                    rb_verification_code.setClickable(false);
                    rb_verification_code.setTextColor(AppUtils.getColor(R.color.c_999999));
                }
                // 60000 ms in total, ticking every 1000 ms.
                time = new TimeCount(60000, 1000);
                time.start();
            } else {
                if (EmptyUtils.isNotEmpty(respBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(respBean.getMsg());
                }
            }
        } else if (action.equals("reg") || action.equals("reg_visitor")) {
            // Both registration variants close this screen on success, returning to whatever
            // started it.
            if (respBean.getCode() == 0) {
                ToastUtils.showCenterToast4Api("注册成功");
                finish();
            } else {
                if (EmptyUtils.isNotEmpty(respBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(respBean.getMsg());
                }
            }
        } else if (action.equals("boss_info")) {
            if (respBean.getCode() == 0) {
                String boss_name = respBean.getBoss_name();
                String msg = "推荐人姓名：" + boss_name + "\n推荐人手机号：" + respBean.getBoss_phone() + "\n推荐码：" + respBean.getBoss_code();
                // A success code with an empty referrer name is still treated as a wrong
                // recommendation code; only a non-empty name shows the details dialog, whose OK
                // button just closes it.
                if (EmptyUtils.isNotEmpty(boss_name)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
                    builder.setMessage(msg);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {

                        }
                    });
                    builder.show();
                } else {
                    ToastUtils.showCenterToast4Api("推荐码填写错误");
                }


            } else {
                if (EmptyUtils.isNotEmpty(respBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(respBean.getMsg());
                }
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.rb_verification_code, R.id.iv_openEyes, R.id.rb_confirm, R.id.tv_contact_service, R.id.iv_agree_privacy, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rb_verification_code:
                // Checks run in order and stop at the first failure: empty text, then a length of
                // exactly 11 counted on the raw text including spaces, then CheckUtils.isPhone.
                // For example, "1380013800" has 10 characters and is rejected as badly formatted
                // before isPhone runs.
                if (EmptyUtils.isEmpty(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入手机号码");
                } else if (TextUtils.isEmpty(mEtUsername.getText().toString()) || mEtUsername.getText().toString().length() != 11) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                } else if (!CheckUtils.isPhone(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                } else {
                    showProgressDialog();
                    Map map = new HashMap();
                    map.put("phone", mEtUsername.getText().toString());
                    NetworkUtils.postData(map, getPresenter(), "send_sms");
                }

                break;

            case R.id.iv_openEyes:
                // The icon shows the state being switched to: a tap while the password is masked
                // shows the open-eye icon and plain text.
                if (isShowPwd) {
                    //变成可视的 等下执行密码不可视
                    mIvOpenEyes.setImageResource(R.mipmap.ic_eyes_open);
                    etPassword.setTransformationMethod(hideMethod);
                    isShowPwd = false;
                } else {
                    mIvOpenEyes.setImageResource(R.mipmap.ic_eyes_close);
                    etPassword.setTransformationMethod(method);
                    isShowPwd = true;
                }
                // Moves the cursor to the end after the transformation change, so typing continues
                // after the existing characters.
                int index = etPassword.getText().toString().length();
                etPassword.setSelection(index);
                break;
            case R.id.iv_agree_privacy:
            case R.id.tv_privacy:
                // The icon and the agreement text share one toggle, so a tap on either flips the
                // flag, and the confirm color is then refreshed.
                is_agree_privacy = !is_agree_privacy;
                if (is_agree_privacy) {
                    ivAgreePrivacy.setImageResource(R.mipmap.ic_confirm);
                } else {
                    ivAgreePrivacy.setImageResource(R.mipmap.ic_confirm_nor);
                }
                setOkEnabled();
                break;
            case R.id.rb_confirm:
                // Runs the same phone checks as the send-code button, then checks the code, the
                // password and the agreement, each with its own toast; nothing is sent unless all
                // of them pass.
                if (EmptyUtils.isEmpty(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入手机号码");
                } else if (TextUtils.isEmpty(mEtUsername.getText().toString()) || mEtUsername.getText().toString().length() != 11) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                } else if (!CheckUtils.isPhone(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                } else if (EmptyUtils.isEmpty(mEtVerificationCode.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入验证码");
                } else if (EmptyUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入密码");
                } else if (!is_agree_privacy) {
                    ToastUtils.showCenterToast4Api("请先阅读并同意以上协议");
                } else {

                    showProgressDialog();

                    String phone = mEtUsername.getText().toString().trim();
                    // A phone number stored locally as true is refused without any request. The
                    // progress dialog stays up for 1000 ms before the toast, and the return skips
                    // building the request below.
                    boolean isDel = (boolean) SPUtils.getInstance().get(phone, false);
                    if (isDel) {
                        //已注销的手机号不再注册
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                                ToastUtils.showCenterToast4Api("此手机号已注销,无法继续使用");
                            }
                        }, 1000);
                        return;
                    }

                    Map map = new HashMap();
                    // Three variants: the password-login type with a recommendation code posts
                    // "reg" with boss_code. Without a code it posts "reg_visitor" with the extra
                    // argument "Api", and any other type posts "reg" with "Business". All of them
                    // send the trimmed phone but the untrimmed code and password.
                    if (TextUtils.equals("login_pwd", login_type)) {
                        String code = mEtRecommendationCode.getText().toString().trim();
                        if (!TextUtils.isEmpty(code)) {
                            //推荐人注册
                            map.put("phone", phone);
                            map.put("code", mEtVerificationCode.getText().toString());//验证码
                            map.put("boss_code", code);
                            map.put("password", etPassword.getText().toString());
                            NetworkUtils.postData(map, getPresenter(), "reg");
                        } else {
                            //游客注册
                            map.put("phone", phone);
                            map.put("code", mEtVerificationCode.getText().toString());//验证码
                            map.put("password", etPassword.getText().toString());
                            NetworkUtils.postData(map, getPresenter(), "reg_visitor", "Api");
                        }
                    } else {
                        //商家注册
                        map.put("phone", phone);
                        map.put("code", mEtVerificationCode.getText().toString());//验证码
                        map.put("password", etPassword.getText().toString());
                        NetworkUtils.postData(map, getPresenter(), "reg", "Business");
                    }
                }
                break;
            case R.id.tv_contact_service://联系客服
                // The chat starts only after WRITE_EXTERNAL_STORAGE is granted; no denial callback
                // is given here, so a denial does nothing in this class.
                PermissionXUtil.checkPermission(RegisterActivity.this, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        initSdk(helper);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;

        }
    }

    /**
     * 倒计时类
     */
    class TimeCount extends CountDownTimer {
        /**
         * Drives the send-code button text while the user waits after a code has been sent.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The null checks skip the update when the button view is absent.
            if (rb_verification_code != null) {
                rb_verification_code.setClickable(true);
                rb_verification_code.setText("重新发送");
                rb_verification_code.setTextColor(AppUtils.getColor(R.color.app_main));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (rb_verification_code != null) {
                // Integer division truncates, so 45500 ms left shows "45s".
                rb_verification_code.setText(millisUntilFinished / 1000 + "s");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching the views after the screen is destroyed; time is
        // still null if no code was ever sent.
        if (time != null) {
            time.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    private void initKfHelper() {
        // Binds the helper to this activity and selects the RequestUrl base constant before any
        // chat is started.
        helper = KfStartHelper.getInstance();
        helper.setHelper(this);
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);

    }


    private void initSdk(KfStartHelper helper) {
        // Starts the chat with the user name and id from CommonUtils, using the helper prepared in
        // initKfHelper.
        helper.initSdkChat("YOUR_KF_APP_ID", CommonUtils.getKfUserName(), CommonUtils.getKfUserId());
    }

}
