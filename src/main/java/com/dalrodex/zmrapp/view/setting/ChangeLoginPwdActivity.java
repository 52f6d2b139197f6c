/*
 * Activity for changing the login password. On the confirm click it checks the three input fields
 * and sends the old and new passwords through NetworkUtils with this screen's presenter;
 * getZmrInfoSuccess handles the reply. ChangeLoginPwdActivity_ViewBinding binds the views, and its
 * listeners call onViewClicked for both the back icon and the confirm button. A progress dialog is
 * shown just before the request and hidden at the start of the callback, so every reply routed
 * here closes it. A successful change logs the user out through CommonUtils.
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
import com.dalrodex.zmrapp.contract.IChangeLoginPwdActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.ChangeLoginPwdActivityPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 修改登录密码页面
 *
 */
public class ChangeLoginPwdActivity extends BaseMvpActivity<ChangeLoginPwdActivityPresenter> implements IChangeLoginPwdActivityContract.IPoetryView {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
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
        return R.layout.activity_change_login_pwd;
    }

    /**
     * Static entry point, so callers need only a Context; no extras are added to the Intent.
     */
    public static void startActivity(Context mContext) {
        Intent i = new Intent(mContext, ChangeLoginPwdActivity.class);
        mContext.startActivity(i);
    }

    @Override
    protected ChangeLoginPwdActivityPresenter createPresenter() {
        // The presenter comes from a shared getInstance accessor rather than being created for
        // each activity.
        return ChangeLoginPwdActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("修改登录密码");
        // When CommonUtils.getIsWar is true, the confirm button gets the r8_blue_war_null
        // background; otherwise it keeps the layout's background.
        if (CommonUtils.getIsWar()) {
            mBtnConfirm.setBackgroundResource(R.drawable.r8_blue_war_null);
        }
    }


    @Override
    public void getZmrInfoSuccess(RespBean data, String tag) {
        hideProgressDialog();
        if (tag.equals("reset_password")) {
            // Code 0 is treated as success: after a toast, setLogout is called, so the user must
            // sign in again.
            if (data.getCode() == 0) {
                ToastUtils.showCenterToast4Api("修改成功");
                CommonUtils.setLogout(this);
            } else {
                // On failure, the server message is shown only if it is non-empty; an empty
                // message leaves no feedback beyond the closed dialog.
                if (EmptyUtils.isNotEmpty(data.getMsg()))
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
                // Checks run in the order old, new, repeat, match and stop at the first failure,
                // so each click shows at most one toast; for example, an empty old password with
                // mismatched new ones reports only the old-password prompt.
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
                // The comparison is an exact String.equals, so a difference in case or trailing
                // spaces makes the two entries differ.
                if (!mEtNewPwd.getText().toString().equals(mEtNewPwdAgain.getText().toString())) {
                    ToastUtils.showCenterToast4Api("两次密码不相同，请重新输入");
                    return;
                }
                showProgressDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("origin_password", mEtOldPwd.getText().toString());//原密码
                map.put("new_password", mEtNewPwd.getText().toString());//新密码
                // The repeated new password is sent too, even though it was already checked equal
                // locally.
                map.put("new_password_twice", mEtNewPwdAgain.getText().toString());//重复新密码
                // getIsCode picks the postData overload that adds a Business argument; both
                // branches send the same map and tag.
                if (CommonUtils.getIsCode()) {
                    NetworkUtils.postData(map, getPresenter(), "reset_password", "Business");
                } else {
                    NetworkUtils.postData(map, getPresenter(), "reset_password");
                }
                break;
        }
    }
}
