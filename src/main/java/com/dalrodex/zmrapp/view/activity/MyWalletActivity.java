/*
 * Shows the merchant's balance and settlement card and lets the user withdraw the balance in two
 * steps. initDatas posts "wallet" and "user_verify_info" together, and getCommonInfo stores the
 * balance in money and shows the card id. Tapping tv_next with an accepted balance posts
 * "atm_check". On success, its trade_no is sent in an "atm" request. A successful "atm" reply
 * posts WalletCashEvent, reloads both requests and shows a success dialog. isGet blocks a second
 * withdrawal until atm_check fails or the atm reply arrives.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.event.WalletCashEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyWalletActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_bank_id)
    TextView tvBankId;
    /**
     * The balance string exactly as the wallet reply gave it; it is null until that reply
     * succeeds, and it is sent unchanged as the withdrawal amount.
     */
    private String money;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Set on the tv_next click and cleared when atm_check fails or any atm reply arrives.
     */
    private boolean isGet = false;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("我的余额");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("变更结算卡");
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        showProgressDialog();

        // Also called after a successful withdrawal, to refresh the balance and card.
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        // Both requests carry only the merchant id from GlobalParams.
        params.put("id", GlobalParams.merchant_id);
        NetworkUtils.postData(params, getPresenter(), "wallet", "Business");


        Map<String, Object> params1 = new HashMap<>();
        params1.put("id", GlobalParams.merchant_id);
        NetworkUtils.postData(params1, getPresenter(), "user_verify_info", "Business");
    }

    @Override
    public void getCommonInfo(String result, String method) {
        // With two requests in flight, the dialog closes on whichever reply comes first.
        hideProgressDialog();
        if (method.equals("wallet")) {
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);

            if (commonBean.isSucceed()) {

                // Stored raw so the same string is sent as the amount; for example, "12.50"
                // displays as "¥12.50" and is posted as "12.50".
                money = commonBean.getMoney();
                tvMoney.setText("¥" + commonBean.getMoney());
            } else {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            }
        } else if (method.equals("user_verify_info")) {

            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);

            if (commonBean.isSucceed()) {

                // A failed reply is ignored silently, leaving the card text unchanged.
                tvBankId.setText(commonBean.getBank_id());
            }

        } else if (TextUtils.equals(method, "atm_check")) {
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);

            if (commonBean.isSucceed()) {

                showProgressDialog();
                Map<String, Object> params = new HashMap<>();
                params.put("id", GlobalParams.merchant_id);
                // The trade_no from the check reply links the two withdrawal steps.
                params.put("trade_no", commonBean.getTrade_no());
                NetworkUtils.postData(params, getPresenter(), "atm", "Business");


            } else {
                // Cleared so the user can retry after a rejected check.
                isGet = false;
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            }
        } else if (TextUtils.equals(method, "atm")) {

            // Cleared before parsing, whether or not the withdrawal succeeded.
            isGet = false;
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);

            if (commonBean.isSucceed()) {

                // Posted on the default EventBus so other subscribers to WalletCashEvent can react
                // to the withdrawal.
                EventBus.getDefault().post(new WalletCashEvent());


                loadData();

                UIHelper.showCommonSucceedDialog(MyWalletActivity.this, "提现成功", commonBean.getMsg(), "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object obj) {
                        // The dialog is closed through PromptManager, not by this activity.
                        PromptManager.closeCustomDialog();
                    }
                });


            } else {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                ChangeDebitCardTwoActivity.startActivity(this);
                break;
            case R.id.tv_next:

                // When compareBig does not accept the balance against "0", a toast is shown and no
                // request is sent.
                if (BigDecimalUtils.compareBig(money, "0")) {

                    // Ignores taps while a withdrawal is already in progress.
                    if (isGet) {
                        return;
                    }
                    isGet = true;

                    showProgressDialog();

                    Map<String, Object> params = new HashMap<>();
                    params.put("id", GlobalParams.merchant_id);
                    params.put("money", money);
                    NetworkUtils.postData(params, getPresenter(), "atm_check", "Business");
                } else {
                    ToastUtils.showCenterToast4Api("余额不足");
                }
                break;
        }
    }

}
