/*
 * Screen where the user enters a name, an ID card number and a settlement bank card number and
 * sends them for verification. initViews shows the stored phone number. A click on confirm checks
 * the fields one by one and stops at the first failure with a toast. Once all checks pass, it
 * posts the three values with the merchant id under the "user_verify" tag, and getZmrInfoSuccess
 * matches on that tag. The isGet flag blocks a second submission until the response carrying that
 * tag arrives.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IRealnameActivityUploadContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.RealnameAuthActivityUploadPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CheckUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 三证较验
 */
public class ThreeVerifyAuthActivity extends BaseMvpActivity<RealnameAuthActivityUploadPresenter> implements IRealnameActivityUploadContract.IPoetryView {
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_user_id_card)
    EditText mEtUserIdCard;
    @BindView(R.id.et_bank_card_num)
    EditText mEtBankCardNum;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * Set true when a request is sent and cleared only by a "user_verify" response. While it is
     * true, confirm clicks that pass validation send nothing.
     */
    private boolean isGet = false;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ThreeVerifyAuthActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // If no phone has been saved, the default "" is what AppUtils.getPhone receives.
        String phone = SPUtils.getInstance().getString("key_phone", "");
        mTvUserPhone.setText(AppUtils.getPhone(phone));
    }

    @Override
    protected RealnameAuthActivityUploadPresenter createPresenter() {
        // The presenter comes from getInstance, so this screen uses whatever instance that method
        // returns.
        return RealnameAuthActivityUploadPresenter.getInstance();
    }

    /**
     * Only responses tagged "user_verify" are handled; any other action just hides the progress
     * dialog. Code 0 shows success and closes the screen. Any other code shows the server message.
     */
    @Override
    public void getZmrInfoSuccess(RespBean respBean, String action) {
        hideProgressDialog();
        if (action.equals("user_verify")) {
            // Cleared before the code is checked, so a rejected verification still lets the user
            // resubmit.
            isGet = false;
            if (respBean.getCode() == 0) {
                ToastUtils.showCenterToast4Api("认证成功");
                finish();
            } else {
                if (respBean != null) {
                    ToastUtils.showCenterToast4Api(respBean.getMsg());
                }
            }
        }
    }

    @OnClick({R.id.iv_black, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.rb_confirm:
                // Order of checks: the name must not be empty, then the ID number must not be
                // empty, then CheckUtils must accept the ID format, then the bank card must not be
                // empty. For example, an empty name and a bad ID number show only the name toast.
                if (EmptyUtils.isEmpty(mEtUserName.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入您的姓名");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtUserIdCard.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入您的身份证号");
                    return;
                }
                if (!CheckUtils.checkIdCard(mEtUserIdCard.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("身份证号码有误");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtBankCardNum.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入您的结算银行卡");
                    return;
                }
                // This guard sits after validation, so bad input still gets its toast even while a
                // request is in flight.
                if (isGet) {
                    return;
                }
                isGet = true;
                //网络请求
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                map.put("id", GlobalParams.merchant_id);
                // The checks use trimmed text, but these values are put into the map exactly as
                // typed.
                map.put("true_name", mEtUserName.getText().toString());
                map.put("card_id", mEtUserIdCard.getText().toString());
                map.put("bank_id", mEtBankCardNum.getText().toString());
                // The "user_verify" tag comes back as the action in getZmrInfoSuccess.
                NetworkUtils.postData(map, getPresenter(), "user_verify", "Business");
                break;
        }
    }

    /**
     * Filled in initViews with the stored phone number, formatted by AppUtils.getPhone.
     */
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;

    private static final int REQUEST_CODE_BANK_LIST = 300;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_verify_auth;
    }
}
