/*
 * Login screen that collects a phone number and password, switches between two login modes and
 * sends the credentials through the presenter. initViews restores saved credentials, builds the
 * clickable agreement text and adds text watchers so the confirm button's colour follows the
 * inputs and the agreement flag. Every tappable view is routed through one onViewClicked switch.
 * The confirm branch validates the form and posts the request, and the presenter's reply arrives
 * in getZmrInfoSuccess, which stores session values in shared preferences and uses the "from"
 * extra to choose the next screen and whether back is allowed.
 */
package com.dalrodex.zmrapp.view.login;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ILoginActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.event.LoginSuccessEvent;
import com.dalrodex.zmrapp.presenter.LoginActivityPresenter;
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
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.PDFViewActivity;
import com.dalrodex.zmrapp.view.WebviewActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页
 */
public class LoginActivity extends BaseMvpActivity<LoginActivityPresenter> implements ILoginActivityContract.IPoetryView {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_openEyes)
    ImageView mIvOpenEyes;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_remember_pwd)
    TextView tvRememberPwd;
    @BindView(R.id.cb_remember_pwd)
    CheckBox mCbRememberPwd;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    @BindView(R.id.rb_register)
    QMUIRoundButton rbRegister;
    @BindView(R.id.rl_privacy)
    RelativeLayout mRlPrivacy;
    @BindView(R.id.iv_agree_privacy)
    ImageView ivAgreePrivacy;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;

    /**
     * The two transformations swapped by the eye icon: hideMethod shows plain text, method masks
     * it.
     */
    private HideReturnsTransformationMethod hideMethod = HideReturnsTransformationMethod.getInstance();
    private TransformationMethod method = PasswordTransformationMethod.getInstance();
    /**
     * True means the next eye tap reveals the password; false means it masks it again.
     */
    private boolean isShowPwd = true;
    /**
     * Must be true before the confirm branch sends anything; it starts false on every launch, so
     * acceptance is not remembered between visits.
     */
    private boolean is_agree_privacy = false;
    /**
     * Read from the "from" extra, 0 when absent. After login, 0 or 2 opens the main screen and 2
     * or 3 posts a login event; 1 or 2 also makes the back key do nothing.
     */
    private int from;
    private KfStartHelper helper;
    /**
     * Either "login_pwd" or "login_code"; it picks the request variant, is passed to the register
     * and forgot-password screens, and is saved after a successful login.
     */
    private String login_type = "login_pwd";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initViews() {
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.app_gray_bg));
        StatusBarUtil.setStatusBarLightMode(this, true);
        if (getIntent() != null) {
            from = getIntent().getIntExtra("from", 0);
        }
        // The chat helper is prepared up front so the contact-service branch can open a chat as
        // soon as permission is granted.
        initKfHelper();
        mTvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // The agreement sentence is HTML with three links. The callback receives the tapped link
        // and picks a screen by exact string match; the third link opens a bundled PDF by file
        // name instead of loading its address. A link that matches none of the three does nothing.
        mTvPrivacy.setText(TextViewUtils.getClickableHtml(String.format("我已阅读并同意<font color=#2865FE><a href='%s'>《掌门人授权服务商合作协议》</a></font><font color=#2865FE>、<a href='%s'>《掌门人隐私保护政策》</a>&#160;和&#160;</font><font color=#2865FE><a href='%s'>《共享经济灵活用工人员服务协议》</a></font>",
                "http://terms.example/txt.php?id=99", "http://terms.example/txt.php?id=100", "https://files.example/hlg_2021.pdf"), url -> {
            if (TextUtils.equals("http://terms.example/txt.php?id=99", url)) {
                WebviewActivity.startActivity(LoginActivity.this, url, "掌门人授权服务商合作协议");
            } else if (TextUtils.equals("http://terms.example/txt.php?id=100", url)) {
                WebviewActivity.startActivity(LoginActivity.this, url, "掌门人隐私保护政策");
            } else if (TextUtils.equals("https://files.example/hlg_2021.pdf", url)) {
                PDFViewActivity.startActivity(LoginActivity.this, "hlg2021.pdf", "共享经济灵活用工人员服务协议");
            }
        }));
        // A saved password is filled in only when a phone number was also saved, and the remember
        // box is then ticked, so remembering continues until the user clears the box.
        String phoneNum = SPUtils.getInstance().getString("key_login_phone", "");
        String login_password = SPUtils.getInstance().getString("key_login_password", "");
        if (!TextUtils.isEmpty(phoneNum)) {
            etUsername.setText(phoneNum);
            if (!TextUtils.isEmpty(login_password)) {
                etPassword.setText(login_password);
                mCbRememberPwd.setChecked(EmptyUtils.isNotEmpty(login_password));
            }
        }
        // Both watchers recolour the confirm button on every edit but do not disable it, so
        // tapping it still runs the checks in the confirm branch.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Run once here so the initial colour matches the restored text and the unset agreement
        // flag.
        setOkEnabled();
    }

    @Override
    protected LoginActivityPresenter createPresenter() {
        // The presenter comes from a shared singleton rather than a new instance for each screen.
        return LoginActivityPresenter.getInstance();
    }


    /**
     * Only the button background changes: faded when the trimmed phone or password is empty or the
     * agreement is not accepted, full colour otherwise. For example, a password of three spaces
     * trims to empty and leaves the button faded.
     */
    private void setOkEnabled() {
        String name = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password) || !is_agree_privacy) {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main_50);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
        }
    }


    @OnClick({R.id.tv_left, R.id.tv_right, R.id.iv_openEyes, R.id.tv_forget_pwd, R.id.tv_remember_pwd,
            R.id.rb_confirm, R.id.rb_register, R.id.iv_agree_privacy, R.id.tv_privacy, R.id.tv_contact_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Password mode highlights the left tab and relabels the register button; the form
                // fields stay the same.
                login_type = "login_pwd";
                tvLeft.setTextColor(getResources().getColor(R.color.app_main));
                tvLeft.setBackgroundResource(R.drawable.r4_white_null);
                tvRight.setTextColor(getResources().getColor(R.color.app_black));
                tvRight.setBackgroundResource(R.color.app_gray_bg);
                rbRegister.setText("代理商注册");
                break;
            case R.id.tv_right:
                // Code mode keeps the same phone and password fields. It changes only the tab
                // highlight, the register label and, on confirm, the request variant.
                login_type = "login_code";
                tvLeft.setTextColor(getResources().getColor(R.color.app_black));
                tvLeft.setBackgroundResource(R.color.app_gray_bg);
                tvRight.setTextColor(getResources().getColor(R.color.app_main));
                tvRight.setBackgroundResource(R.drawable.r4_white_null);
                rbRegister.setText("商户注册");
                break;
            case R.id.iv_openEyes:
                // When the password is masked, a tap reveals it and shows the open-eye icon;
                // otherwise the tap masks it again.
                if (isShowPwd) {
                    mIvOpenEyes.setImageResource(R.mipmap.ic_eyes_open);
                    etPassword.setTransformationMethod(hideMethod);
                    isShowPwd = false;
                } else {
                    mIvOpenEyes.setImageResource(R.mipmap.ic_eyes_close);
                    etPassword.setTransformationMethod(method);
                    isShowPwd = true;
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                Editable etable = etPassword.getText();
                int position = etable.toString().length();
                etPassword.setSelection(position);
                break;
            case R.id.tv_forget_pwd:
                ForgetPasswordActivity.startActivity(this, login_type);
                break;
            case R.id.tv_remember_pwd:
                // The label toggles the checkbox so either one can be tapped; the box is read only
                // after a successful login.
                mCbRememberPwd.setChecked(!mCbRememberPwd.isChecked());
                break;
            case R.id.iv_agree_privacy:
            case R.id.tv_privacy:
                // The icon and the text both flip the agreement flag, and the button colour is
                // refreshed to match.
                is_agree_privacy = !is_agree_privacy;
                if (is_agree_privacy) {
                    ivAgreePrivacy.setImageResource(R.mipmap.ic_confirm);
                } else {
                    ivAgreePrivacy.setImageResource(R.mipmap.ic_confirm_nor);
                }
                setOkEnabled();
                break;
            case R.id.rb_confirm:
                // Checks run in order and stop at the first failure with a toast: empty phone;
                // phone not 11 characters or rejected by CheckUtils; empty password (untrimmed
                // here, unlike setOkEnabled); agreement not accepted.
                String phone = etUsername.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showCenterToast4Api("请输入手机号码");
                    return;
                }
                if (phone.length() != 11 || !CheckUtils.isPhone(phone)) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                if (EmptyUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入密码");
                    return;
                }

                if (!is_agree_privacy) {
                    ToastUtils.showCenterToast4Api("请先阅读并同意以上协议");
                    return;
                }
                // The keyboard is hidden and the progress dialog shown before either path below;
                // both paths later hide the dialog.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                showProgressDialog();
                // A boolean stored under the phone number itself marks that number as cancelled.
                // If it is set, no request is sent; after 1000 ms the dialog is hidden and a toast
                // says the number cannot be used.
                boolean isDelete = (boolean) SPUtils.getInstance().get(phone, false);
                if (isDelete) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            hideProgressDialog();
                            ToastUtils.showCenterToast4Api("此手机号已注销,无法继续使用");
                        }
                    }, 1000);
                    break;
                }
                // Both modes send the same phone and untrimmed password; code mode adds the
                // "Business" argument to the same "login" request.
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                map.put("password", etPassword.getText().toString());
                if (TextUtils.equals("login_pwd", login_type)) {
                    NetworkUtils.postData(map, getPresenter(), "login");
                } else {
                    NetworkUtils.postData(map, getPresenter(), "login", "Business");
                }

                break;
            case R.id.rb_register:
                RegisterActivity.startActivity(this, login_type);
                break;
            case R.id.tv_contact_service:
                // The chat opens only after storage write permission is granted; this callback
                // handles success only.
                PermissionXUtil.checkPermission(this, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        initSdk(helper);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }
    }

    @Override
    public void getZmrInfoSuccess(RespBean baseEntity, String requestType) {
        // The dialog is hidden for any reply, but only "login" replies are acted on.
        hideProgressDialog();
        if (requestType.equals("login")) {
            // Code 0 means success; any other code shows the server's message and leaves the
            // screen open.
            if (baseEntity.getCode() == 0) {
                ToastUtils.showCenterToast4Api("登录成功");
                String phone = etUsername.getText().toString().trim();
                SPUtils.getInstance().putString("key_phone", phone);
                SPUtils.getInstance().putString("key_login_phone", phone);
                // A ticked box stores the typed password for the next launch; an unticked box
                // removes any stored password, so initViews later restores only the phone.
                if (mCbRememberPwd.isChecked()) {
                    SPUtils.getInstance().putString("key_login_password", etPassword.getText().toString());
                } else {
                    SPUtils.getInstance().remove("key_login_password");
                }
                // Token, auth, manager flag, login mode and is_war from the response are written
                // to shared preferences.
                SPUtils.getInstance().putString("token", baseEntity.getToken());
                SPUtils.getInstance().putString("auth", baseEntity.getAuth());
                SPUtils.getInstance().putString("user_manager", baseEntity.getManager());
                SPUtils.getInstance().putString("key_login_type", login_type);
                SPUtils.getInstance().putString("key_is_war", baseEntity.getIs_war());

                // Traced by from: 0 starts the main screen only; 2 starts it and posts
                // LoginSuccessEvent(1); 3 only posts the event; 1 does neither. In every case this
                // screen then finishes.
                if (from == 0 || from == 2) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                if (from == 2 || from == 3) {
                    EventBus.getDefault().post(new LoginSuccessEvent(1));
                }
                finish();
            } else {
                ToastUtils.showCenterToast4Api(baseEntity.getMsg());
            }
        }
    }


    /**
     * 获取帮助实例
     */
    private void initKfHelper() {
        helper = KfStartHelper.getInstance();
        helper.setHelper(this);
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
    }

    /**
     * 进入客服聊天窗口
     */
    private void initSdk(KfStartHelper helper) {
        // The access id, plus the nickname and user id from CommonUtils, are passed to the helper
        // to open the chat window.
        final String chatParmes = "YOUR_KF_ACCESS_ID";
        //用户昵称
        final String nickName = CommonUtils.getKfUserName();

        helper.initSdkChat(chatParmes, nickName, CommonUtils.getKfUserId());
    }

    @Override
    public void onBackPressed() {
        // When from is 1 or 2 the back key is ignored and the screen stays open; any other value
        // goes back normally.
        if (from != 1 && from != 2) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
