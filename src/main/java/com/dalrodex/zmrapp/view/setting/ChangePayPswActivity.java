/*
 * Activity for changing the payment password in two server calls. The confirm click validates the
 * inputs, stores the new password pair in fields, and sends the old password under the check_code
 * tag. When getZmrInfoSuccess sees check_code succeed, it sends the stored pair under
 * set_pay_password, and success there closes the screen. The stored fields are the only link
 * between the two calls, so they are read only after the check reply, and a later confirm click
 * overwrites them. Views and click routing come from ChangePayPswActivity_ViewBinding.
 */
package com.dalrodex.zmrapp.view.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IChangePayPswActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.ChangePayPswActivityPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 修改支付密码
 *
 */
public class ChangePayPswActivity extends BaseMvpActivity<ChangePayPswActivityPresenter> implements IChangePayPswActivityContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_new_pwd_again)
    EditText mEtNewPwdAgain;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pay_psw;
    }

    /**
     * Callers need only a Context; no extras are added to the Intent.
     */
    public static void startActivity(Context mContext) {
        Intent i = new Intent(mContext, ChangePayPswActivity.class);
        mContext.startActivity(i);
    }

    @Override
    protected ChangePayPswActivityPresenter createPresenter() {
        // The presenter comes from the shared getInstance accessor.
        return ChangePayPswActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("修改支付密码");
        // When CommonUtils.getIsWar is true, the confirm button gets the r8_blue_war_null
        // background instead of the layout's own.
        if (CommonUtils.getIsWar()) {
            mBtnConfirm.setBackgroundResource(R.drawable.r8_blue_war_null);
        }
    }

    /**
     * The new password and its repeat are captured at click time and held until the check_code
     * reply triggers set_pay_password; both are empty until the first confirm that passes
     * validation.
     */
    private String pay_password = "";
    private String pay_password_twice = "";

    @Override
    public void getZmrInfoSuccess(RespBean data, String tag) {
        // The dialog is hidden for every reply, then shown again if the check passes, so it stays
        // up across the second request.
        hideProgressDialog();
        if (tag.equals("check_code")) {
            // Code 0 means the old password was accepted; only then are the stored new values
            // sent.
            if (data.getCode() == 0) {
                showProgressDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("pay_password", pay_password);
                map.put("pay_password_twice", pay_password_twice);
                NetworkUtils.postData(map, getPresenter(), "set_pay_password");
            } else {
                // Any nonzero code ends the flow here and shows the server message;
                // set_pay_password is not sent.
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        } else if (tag.equals("set_pay_password")) {
            if (data.getCode() == 0) {
                ToastUtils.showCenterToast4Api("修改成功");
                // Success here just finishes this activity; unlike the login password screen, it
                // does not log the user out.
                finish();
            } else {
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Validation stops at the first failing check, in the same order as the login
                // screen: old, new, repeat, then equality.
                if (EmptyUtils.isEmpty(mEtOldPwd.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入原密码");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtNewPwd.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入新密码");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtNewPwdAgain.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请再次输入新密码");
                    return;
                }
                if (!mEtNewPwd.getText().toString().equals(mEtNewPwdAgain.getText().toString())) {
                    ToastUtils.showCenterToast4Api("两次密码不相同，请重新输入");
                    return;
                }
                // The values are saved before the request because the reply callback, not this
                // method, sends them.
                pay_password = mEtNewPwd.getText().toString();
                pay_password_twice = mEtNewPwdAgain.getText().toString();
                showProgressDialog();
                Map<String, Object> map = new HashMap<>();
                // type is sent as the constant string "2" alongside the old password; the
                // check_code tag routes the reply to the first branch of getZmrInfoSuccess.
                map.put("type", "2");
                map.put("password", mEtOldPwd.getText().toString());//原密码
                NetworkUtils.postData(map, getPresenter(), "check_code");
                break;
        }
    }
}
