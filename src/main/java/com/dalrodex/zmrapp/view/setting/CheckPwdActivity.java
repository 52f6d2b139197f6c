/*
 * Asks the user to enter the login password again before a protected setting screen opens. The
 * caller passes the destination as the "route" string extra, which initViews keeps in next_step.
 * Confirming posts the password as a "check_code" request through NetworkUtils.postData, and on
 * success getZmrInfoSuccess opens ChangePhoneActivity or ChangeDebitCardActivity. The eye icon and
 * the prompt text both toggle whether the password is shown as plain text.
 */
package com.dalrodex.zmrapp.view.setting;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICheckPswActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.CheckPswActivityPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CheckPwdActivity extends BaseMvpActivity<CheckPswActivityPresenter> implements ICheckPswActivityContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_change_pay_pwd)
    TextView mTvChangePayPwd;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;
    @BindView(R.id.tv_password)
    EditText etPassword;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Holds the "route" extra. It is null when the extra is absent, which the constant-first
     * string comparisons in getZmrInfoSuccess handle without failing.
     */
    private String next_step;
    /**
     * The two transformation methods are swapped into the password field: hideMethod displays the
     * characters, and method masks them.
     */
    HideReturnsTransformationMethod hideMethod = HideReturnsTransformationMethod.getInstance();
    TransformationMethod method = PasswordTransformationMethod.getInstance();
    /**
     * Starts false, matching a masked field. Each toggle flips it and then applies the matching
     * icon and method.
     */
    private boolean isShowPwd = false;

    /**
     * Starts the screen without a "route" extra, so a successful check through this entry point
     * only closes the screen.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CheckPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CheckPswActivityPresenter createPresenter() {
        return CheckPswActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        if(getIntent() != null) {
            next_step = getIntent().getStringExtra("route");
        }
        if(CommonUtils.getIsWar()){
            mBtnConfirm.setBackgroundResource(R.drawable.r8_blue_war_null);
        }
        mTvTopTitle.setText("登录验证密码");
        mTvChangePayPwd.setText("请输入登陆密码");
    }

    @Override
    public void getZmrInfoSuccess(RespBean response, String type) {
        if (type.equals("check_code")) {
            // On success the destination opens first and then this screen finishes, so Back from
            // the next screen skips the password check. A missing or unknown route just closes the
            // screen.
            if (response.getCode() == 0) {
                if("change_phone".equals(next_step)) {
                    ChangePhoneActivity.startActivity(this);
                }else if("change_debit_card".equals(next_step)) {
                    ChangeDebitCardActivity.startActivity(this);
                }
                finish();
            } else {
                ToastUtils.showCenterToast4Api(response.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_change_pay_pwd, R.id.iv_eyes, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // Both the prompt text and the eye icon fall through to the same visibility toggle.
            case R.id.tv_change_pay_pwd:
            case R.id.iv_eyes:
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    ivEyes.setImageResource(R.mipmap.ic_eyes_open);
                    etPassword.setTransformationMethod(hideMethod);
                } else {
                    ivEyes.setImageResource(R.mipmap.ic_eyes_close);
                    etPassword.setTransformationMethod(method);
                }
                // 光标一直在最后
                int length = etPassword.getText().toString().length();
                etPassword.setSelection(length);
                break;
            case R.id.btn_confirm:
                if (EmptyUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入密码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // Sent with the fixed "type" value "1" next to the entered password. The reply is
                // routed back by the "check_code" tag.
                map.put("type", "1");
                map.put("password", etPassword.getText().toString());
                NetworkUtils.postData(map, getPresenter(), "check_code");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_pwd;
    }

}
