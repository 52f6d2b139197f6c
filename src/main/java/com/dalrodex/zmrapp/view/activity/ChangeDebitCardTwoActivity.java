/*
 * Screen for changing the settlement card. It shows the stored name and phone, requests the
 * merchant's verification record on load, and on confirm posts that record together with the typed
 * card number. Both requests go through NetworkUtils.postData with a type string. The replies come
 * back through getCommonInfo, which branches on that same string. The confirm request reuses
 * true_name and card_id from the first reply, so if that reply failed or has not yet arrived they
 * are sent as empty strings. A successful change shows a toast and closes the screen.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 变更借记卡
 */
public class ChangeDebitCardTwoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.et_bank_card_num)
    EditText mEtBankCardNum;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Filled only by a successful user_verify_info reply; both stay empty until then.
     */
    private String true_name = "";
    private String card_id = "";

    public static void startActivity(Context mContext){
        Intent mIntent = new Intent(mContext,ChangeDebitCardTwoActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_debit_card_two;
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("变更结算卡");

        // Read from shared preferences with empty-string defaults, so a missing entry shows a
        // blank line instead of failing.
        String phone = SPUtils.getInstance().getString("key_phone","");
        String trueName = SPUtils.getInstance().getString("key_true_name","");

        mTvUserName.setText(trueName);
        mTvUserPhone.setText(phone);

    }

    @Override
    protected void initDatas() {
        super.initDatas();


        // The dialog stays up until getCommonInfo runs, which hides it for any reply type before
        // parsing.
        showProgressDialog();
        //请求数据
        loadData();


    }

    /**
     * 请求数据
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", GlobalParams.merchant_id);

        // The type string user_verify_info is what getCommonInfo matches to recognise this reply.
        NetworkUtils.postData(map, getPresenter(), "user_verify_info", "Business");
    }

    @Override
    public void getCommonInfo(String data, String type) {

        hideProgressDialog();

        if (type.equals("user_verify_info")){
            CommonBean mCommonBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (mCommonBean.isSucceed()) {
                true_name = mCommonBean.getTrue_name();
                card_id = mCommonBean.getCard_id();
            }else {
                ToastUtils.showCenterToast4Api(mCommonBean.getMsg());
            }
        }else if (type.equals("user_verify")){
            CommonBean mCommonBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (mCommonBean.isSucceed()) {
                ToastUtils.showCenterToast4Api("修改成功");
                // The screen closes only on success, so after an error toast the user can retry
                // without reopening it.
                ChangeDebitCardTwoActivity.this.finish();
            }else {
                ToastUtils.showCenterToast4Api(mCommonBean.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Because of the trim, input made only of spaces counts as empty and no request is
                // sent.
                if (TextUtils.isEmpty(mEtBankCardNum.getText().toString().trim())){
                    ToastUtils.showCenterToast4Api("请输入您的本人的银行卡号");
                }else {
                    // This dialog is hidden in getCommonInfo when the user_verify reply arrives.
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("id", GlobalParams.merchant_id);
                    map.put("true_name", true_name);
                    map.put("card_id", card_id);
                    map.put("bank_id", mEtBankCardNum.getText().toString());

                    NetworkUtils.postData(map, getPresenter(), "user_verify", "Business");
                    break;
                }


        }
    }
}
