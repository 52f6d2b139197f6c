/*
 * Shows the wallet balance and the settlement bank card, and lets the user withdraw an amount
 * after entering a payment password. initDatas sends two requests through the shared
 * CommonPresenter, and getCommonInfo handles each response by its method type: "wallet" fills the
 * balance hint and wires the two buttons, "wallet_cash" fills the bank name, bank id and fee rule,
 * and "wallet_atm" reports the withdrawal result. A successful withdrawal clears the input, posts
 * WalletCashEvent and sends both requests again. A ChangeAvatarEvent delivered on the main thread
 * also reloads them, and the isGet flag blocks a second withdrawal request while one is
 * outstanding.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.event.ChangeAvatarEvent;
import com.dalrodex.zmrapp.event.WalletCashEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CashierInputFilter;
import com.dalrodex.zmrapp.util.DialogUtil;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.IDialog;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.ClearEditText;
import com.dalrodex.zmrapp.widget.PayPasswordDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * @description: 我的钱包
 */
@Deprecated
public class MyWalletTwoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;

    @BindView(R.id.civ_bank_icon)
    CircleImageView civBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_id)
    TextView tvBankId;
    @BindView(R.id.et_money)
    ClearEditText etMoney;
    @BindView(R.id.rb_cash_all)
    QMUIRoundButton rbCashAll;
    @BindView(R.id.tv_cash_rules)
    TextView tvCashRules;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * Balance from the last successful "wallet" response; the withdraw-all button copies this
     * value into the amount field.
     */
    private String money;
    /**
     * Set when a withdrawal request is sent and cleared only when a "wallet_atm" response arrives,
     * so password confirmations made in between send nothing.
     */
    private boolean isGet = false;

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyWalletTwoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // The activity must be registered for onEventMain to receive ChangeAvatarEvent.
        EventBus.getDefault().register(this);
        tvTopTitle.setText("我的余额");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("变更结算卡");
        // setFilters replaces any filters already on etMoney with this single one.
        InputFilter[] filters = {new CashierInputFilter()};
        etMoney.setFilters(filters);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    QMUIUtils.setQMUIRoundButtonBg(MyWalletTwoActivity.this, rbConfirm, R.color.app_main);
                } else {
                    QMUIUtils.setQMUIRoundButtonBg(MyWalletTwoActivity.this, rbConfirm, R.color.c_999999);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // getCommonInfo hides this dialog when the first of the two responses arrives, whichever
        // request that is.
        showProgressDialog();
        loadData();
    }

    /**
     * Sends both requests with empty parameter maps; the strings "wallet" and "wallet_cash" come
     * back as the methodType that getCommonInfo matches on. Runs at start, after a successful
     * withdrawal and on ChangeAvatarEvent.
     */
    protected void loadData() {
        NetworkUtils.postData(new HashMap<String, Object>(), getPresenter(), "wallet", "App");
        //获取提现规则
        NetworkUtils.postData(new HashMap<String, Object>(), getPresenter(), "wallet_cash", "Wallet");

    }


    @Override
    public void getCommonInfo(String result, String methodType) {
        hideProgressDialog();
        if (methodType.equals("wallet")) {
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (null != commonBean && commonBean.isSucceed()) {
                money = commonBean.getMoney();
                etMoney.setHint("余额:" + commonBean.getMoney() + "元");
                // Both buttons get their listeners only after a successful balance response, and
                // each reload replaces the earlier listeners.
                rbCashAll.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        etMoney.setText(money);
                    }
                });

                rbConfirm.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // This local variable shadows the money field, so the withdrawal posts the
                        // typed amount rather than the stored balance.
                        String money = etMoney.getText().toString().trim();
                        if (TextUtils.isEmpty(money)) {
                            ToastUtils.showCenterToast4Api("请输入可提现金额");
                            return;
                        }
                        AppUtils.hideKeyBroad(MyWalletTwoActivity.this);
                        new XPopup.Builder(MyWalletTwoActivity.this)
                                .asCustom(new PayPasswordDialog(MyWalletTwoActivity.this, new PayPasswordDialog.OnPayDialogListener() {
                                    @Override
                                    public void checkOrderState() {
                                        if (isGet) {
                                            return;
                                        }
                                        isGet = true;
                                        showProgressDialog();
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("money", money);
                                        NetworkUtils.postData(params, getPresenter(), "wallet_atm", "Wallet");
                                    }
                                })).show();
                    }
                });


            } else {
                // If the JSON did not parse into a bean, an empty message is shown.
                ToastUtils.showCenterToast4Api(null != commonBean ? commonBean.getMsg() : "");
            }
        } else if (methodType.equals("wallet_cash")) {

            CommonBean bankCardBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (null != bankCardBean && bankCardBean.isSucceed()) {
                tvBankName.setText(bankCardBean.getBank_name());
                tvBankId.setText(bankCardBean.getBank_id());
                // The fee is passed through BigDecimalUtils.formatFtoY before display and is
                // followed by a per-transaction unit.
                StringBuffer sbFee = new StringBuffer()
                        .append("提现手续费")
                        .append(BigDecimalUtils.formatFtoY(bankCardBean.getFee()))
                        .append("元/笔");
                tvCashRules.setText(sbFee);
            } else if (null != bankCardBean && !TextUtils.isEmpty(bankCardBean.getMsg())) {
                ToastUtils.showCenterToast4Api(bankCardBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }

        } else if (TextUtils.equals(methodType, "wallet_atm")) {
            // isGet is reset before the result is checked, so a failed or unparsable response
            // still allows another attempt.
            isGet = false;
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (null != commonBean && commonBean.isSucceed()) {
                // Lets other EventBus subscribers know that a withdrawal succeeded.
                EventBus.getDefault().post(new WalletCashEvent());
                etMoney.setText("");
                // Reloading refreshes the balance hint and the bank information after the
                // withdrawal.
                loadData();
                // Amount, fee, tax and bank are shown exactly as returned, without the formatFtoY
                // conversion used for the fee rule.
                StringBuffer sbMsg = new StringBuffer()
                        .append("提现金额: ").append(commonBean.getMoney())
                        .append("\n提现手续费: ").append(commonBean.getFee())
                        .append("\n提现税点 ").append(commonBean.getTax())
                        .append("\n到账银行卡: ").append(commonBean.getBank());

                DialogUtil.createDefaultDialog(this, "提现成功", sbMsg.toString(), "确认",
                        new IDialog.OnClickListener() {
                            @Override
                            public void onClick(IDialog dialog) {
                                dialog.dismiss();
                            }
                        });
            } else if (null != commonBean && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        // Both ids reach this method through the debouncing listeners set up in the binding class.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                //变更结算卡
                ChangeDebitCardTwoActivity.startActivity(this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ChangeAvatarEvent event) {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet_two;
    }
}
