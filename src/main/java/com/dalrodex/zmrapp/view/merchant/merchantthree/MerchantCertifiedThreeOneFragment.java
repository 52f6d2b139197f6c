/*
 * Collects a merchant contact's name, phone and SMS code, requests that code, and submits all
 * three with the record id. Tapping the code button validates the phone and posts a "merchant_sms"
 * request. Tapping next posts a "reg_one" request. getCommonInfo handles each reply by matching
 * that same tag. A successful code reply starts a 120-second TimeCount that locks the code button,
 * and a successful submit stores the returned id and moves the host activity to its next page. One
 * shared TextWatcher keeps the next button clickable only while all three fields are non-blank.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CheckUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商户认证三(一)：填写联系人姓名、手机号及短信验证码
 */

public class MerchantCertifiedThreeOneFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.rb_verification_code)
    QMUIRoundButton rb_verification_code;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    /**
     * Created only after a successful SMS reply and null until then, which is why onDestroyView
     * checks it before cancelling.
     */
    private TimeCount timeCount;
    /**
     * Record id sent as "id" on submit; it starts empty and is replaced by the argument in
     * initView, by the server's id after a successful submit, or through setId.
     */
    private String mId = "";

    /**
     * Stores the id under the same "id" key that initView reads back with an empty default.
     */
    public static MerchantCertifiedThreeOneFragment newInstance(String id) {
        MerchantCertifiedThreeOneFragment certifiedThreeFragment = new MerchantCertifiedThreeOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        certifiedThreeFragment.setArguments(bundle);
        return certifiedThreeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_certified_three_one;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        mId = getArguments().getString("id", "");
        // One watcher serves all three fields, so any edit in any of them re-evaluates the next
        // button.
        TextWatcher textWatcher = new TextWatcher() {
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
        };

        etName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        // Runs after the watchers are attached, so prefilled text also triggers setOkEnabled.
        setData();
    }

    /**
     * Every field is trimmed before sending; the "reg_one" tag is what getCommonInfo matches to
     * handle the reply.
     */
    private void loadData() {
        Map<Object, String> params = new HashMap<>();
        params.put("id", mId);
        params.put("true_name", etName.getText().toString().trim());
        params.put("phone", etPhone.getText().toString().trim());
        params.put("sms_code", etCode.getText().toString().trim());
        NetworkUtils.postData(params, getPresenter(), "reg_one", "Merchant3");
    }

    @Override
    public void getCommonInfo(String info, String type) {
        hideProgressDialog();
        // Both branches parse the reply as CommonBean; a null bean, or one with no message, falls
        // through to the last toast with empty text.
        if (type.equals("merchant_sms")) {
            CommonBean commonBean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                ToastUtils.showCenterToast4Api(!TextUtils.isEmpty(commonBean.getMsg()) ? commonBean.getMsg() : "发送成功");
                // The binding's unbind sets this field to null, so the check keeps a reply that
                // arrives after teardown from dereferencing it.
                if (rb_verification_code != null) {
                    rb_verification_code.setClickable(false);
                }
                // A total of 120000 ms in 1000 ms steps gives about 120 ticks; TimeCount turns
                // each tick into the button label.
                timeCount = new TimeCount(120000, 1000);
                timeCount.start();
            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (type.equals("reg_one")) {
            CommonBean commonBean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // The event is posted first; then the returned id replaces mId and is handed to
                // the activity before the activity switches to page index 1.
                EventBus.getDefault().post(new RefreshMerchantThreeEvent(1));
                mId = commonBean.getId();
                // When getInstance returns null, only the event and mId reflect the success.
                if (null != MerchantCertifiedThreeActivity.getInstance()) {
                    MerchantCertifiedThreeActivity.getInstance().setId(mId);
                    MerchantCertifiedThreeActivity.getInstance().setCurrentItem(1);
                }
            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Prefills name and phone from the shared GlobalParams.mdThreeData detail when it is present.
     * The code field is never prefilled, so after this call the next button stays disabled unless
     * that field already holds text.
     */
    private void setData() {
        if (null != GlobalParams.mdThreeData
                && null != GlobalParams.mdThreeData.getDetail()) {
            MerchantCertifiedThreeBean.DetailBean detailBean = GlobalParams.mdThreeData.getDetail();
            if (!TextUtils.isEmpty(detailBean.getConnector())) {
                etName.setText(detailBean.getConnector());
            }
            if (!TextUtils.isEmpty(detailBean.getPhone())) {
                etPhone.setText(detailBean.getPhone());
            }
        }
        setOkEnabled();
    }

    /**
     * The button turns grey and stops taking clicks when any trimmed field is blank; a name of
     * only spaces counts as blank.
     */
    private void setOkEnabled() {
        if (!TextUtils.isEmpty(etName.getText().toString().trim())
                && !TextUtils.isEmpty(etPhone.getText().toString().trim())
                && !TextUtils.isEmpty(etCode.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);

        }
    }

    @OnClick({R.id.rb_next, R.id.rb_verification_code})
    public void onClick(View v) {
        // Hides the keyboard for either button before any check runs.
        AppUtils.hideKeyBroad(mContext);
        switch (v.getId()) {
            case R.id.rb_verification_code:
                // Checks run in order: a blank phone first, then exactly 11 characters plus
                // CheckUtils.isPhone. A 10-digit number fails the length test and never reaches
                // isPhone.
                if (EmptyUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请填写商户手机号码");
                    return;
                }
                if (etPhone.getText().toString().trim().length() != 11 || !CheckUtils.isPhone(etPhone.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                // getCommonInfo dismisses this dialog as soon as the reply arrives.
                showProgressDialog();
                Map<Object, String> params = new HashMap<>();
                params.put("phone", etPhone.getText().toString().trim());
                NetworkUtils.postData(params, getPresenter(), "merchant_sms", "Merchant");
                break;
            case R.id.rb_next:
                // The dialog shown here is dismissed at the start of getCommonInfo.
                showProgressDialog();
                loadData();
                break;
        }
    }

    /*
     * 定义一个倒计时的内部类
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长和计时间隔
        }

        /**
         * Makes the code button clickable again and relabels it, so another code can be requested.
         */
        @Override
        public void onFinish() {
            if (rb_verification_code != null) {
                rb_verification_code.setClickable(true);
                rb_verification_code.setText("重新发送");
            }

        }

        /**
         * The label shows the remaining whole seconds: 119500 ms shows "119s" because integer
         * division drops the fraction.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (rb_verification_code != null) {
                rb_verification_code.setText(millisUntilFinished / 1000 + "s");
            }

        }
    }

    /**
     * Cancels the countdown together with the view, so no tick or finish runs against a torn-down
     * layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != timeCount) {
            timeCount.cancel();
        }
    }

    /**
     * Lets the host activity overwrite the id that the next submit sends.
     */
    public void setId(String id) {
        this.mId = id;
    }
}
