/*
 * Runs a withdrawal screen: initDatas posts a "wallet_cash" request with the channel and type from
 * the Intent. getCommonInfo then fills the bank, balance and rules text from the reply and wires
 * the "cash all" and confirm buttons. Confirm opens a PayPasswordDialog whose checkOrderState
 * callback posts "wallet_atm" with the typed amount. The reply to that request also comes back
 * through getCommonInfo, keyed by requestName. When CommonUtils.getIsWar() is true, both requests
 * go to the "War" group instead of "Wallet" and the colours change, and the isGet flag blocks a
 * second withdrawal while one is pending.
 */
package com.dalrodex.zmrapp.view.profit;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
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
import com.dalrodex.zmrapp.util.CommonUtils;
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

public class WalletCashActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tv_cash_rules)
    TextView tvCashRules;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    /**
     * Both values come from the Intent extras and may become null there; they are added to each
     * request only when TextUtils.isEmpty is false, which covers null and "".
     */
    private String mChannel = "";
    private String mType = "";
    /**
     * Set to true when a withdrawal request is sent and back to false when any "wallet_atm" reply
     * arrives; while it is true, further password confirmations send nothing.
     */
    private boolean isGet = false;

    /**
     * The "tag_name" extra is only shown as the title, while "tag_channel" and "tag_type" are
     * forwarded as request parameters and "tag_channel" is also passed to WalletRecordActivity.
     */
    public static void startActivity(Context context, String channelName, String channel, String type) {
        Intent toActivity = new Intent(context, WalletCashActivity.class);
        toActivity.putExtra("tag_name", channelName);
        toActivity.putExtra("tag_channel", channel);
        toActivity.putExtra("tag_type", type);
        context.startActivity(toActivity);
    }


    @Override
    protected CommonPresenter createPresenter() {
        // The presenter is the shared CommonPresenter instance, not a new one per screen.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Registration lets onEventMain receive ChangeAvatarEvent posts.
        EventBus.getDefault().register(this);
        // Only the War variant changes these colours; otherwise the layout defaults stay.
        if (CommonUtils.getIsWar()) {
            rlBank.setBackgroundResource(R.drawable.r8_blue_war_null);
            civBankIcon.setImageResource(R.mipmap.ic_yhk_blue_war);
            rbCashAll.setTextColor(getResources().getColor(R.color.app_main_war));
        }
        String channelName = getIntent().getStringExtra("tag_name");
        mChannel = getIntent().getStringExtra("tag_channel");
        mType = getIntent().getStringExtra("tag_type");
        tvTopTitle.setText(channelName);
        InputFilter[] filters;
        // Every character typed into the amount field passes through CashierInputFilter before it
        // is accepted.
        filters = new InputFilter[]{new CashierInputFilter()};
        etMoney.setFilters(filters);
        etMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the button colour follows the field; the button stays clickable when the
                // field is empty, and the click handler repeats the empty check. Example: typing
                // then clearing the field turns it back to c_999999.
                if (!TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    QMUIUtils.setQMUIRoundButtonBg(WalletCashActivity.this, rbConfirm, CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main);
                } else {
                    QMUIUtils.setQMUIRoundButtonBg(WalletCashActivity.this, rbConfirm, R.color.c_999999);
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
        // The progress dialog opened here is closed at the start of getCommonInfo, whichever
        // request answered.
        showProgressDialog();
        loadData();
    }

    /**
     * Called from initDatas, after a successful withdrawal, and on ChangeAvatarEvent; only the
     * first of these shows a progress dialog.
     */
    protected void loadData() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(mChannel)) {
            params.put("channel", mChannel);
        }
        if (!TextUtils.isEmpty(mType)) {
            params.put("type", mType);
        }
        // The request name "wallet_cash" is what getCommonInfo uses to route the reply.
        if (CommonUtils.getIsWar()) {
            NetworkUtils.postData(params, getPresenter(), "wallet_cash", "War");
        } else {
            NetworkUtils.postData(params, getPresenter(), "wallet_cash", "Wallet");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_cash;
    }

    @Override
    public void getCommonInfo(String json, String requestName) {
        // Hidden for every reply, including failures and "wallet_atm".
        hideProgressDialog();
        if (requestName.equals("wallet_cash")) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                tvBankName.setText(bean.getBank_name());
                tvBankId.setText(bean.getBank_id());
                // The balance from the bean is shown through formatFtoY, while the "cash all"
                // button below uses formatFtoY2 on the same value.
                tvCashMoney.setText("可提现余额:" + BigDecimalUtils.formatFtoY(bean.getMoney()) + "元");
                // The War variant builds HTML with red asterisks, rendered with Html.fromHtml; the
                // other builds plain text lines split by "\n" and also lists the daily limit from
                // getLimit.
                if (CommonUtils.getIsWar()) {
                    StringBuffer stringFormat = new StringBuffer()
                            .append("<font color=#FE6661>*</font>提现最低金额 ")
                            .append(BigDecimalUtils.formatFtoY(bean.getMin()))
                            .append("元")
                            .append("<br><font color=#FE6661>*</font>提现金额需扣除")
                            .append(bean.getRate())
                            .append("%的税点")
                            .append("<br><font color=#FE6661>*</font>提现手续费")
                            .append(BigDecimalUtils.formatFtoY(bean.getFee()))
                            .append("元/笔");
                    tvCashRules.setText(Html.fromHtml(stringFormat.toString()));
                } else {
                    StringBuffer stringFormat = new StringBuffer()
                            .append("1.提现最低金额 ")
                            .append(BigDecimalUtils.formatFtoY(bean.getMin()))
                            .append("元")
                            .append("\n2.提现单笔2万以内")
                            .append("\n3.提现金额需扣除")
                            .append(bean.getRate())
                            .append("%的税点")
                            .append("\n4.提现手续费")
                            .append(BigDecimalUtils.formatFtoY(bean.getFee()))
                            .append("元/笔")
                            .append("\n5.每日最多提现")
                            .append(bean.getLimit())
                            .append("次")
                            .append("\n6.提现T+3到账");
                    tvCashRules.setText(stringFormat);
                }
                // Both listeners are set only after a successful load, so before that the buttons
                // have none from this class; each reload replaces them, so they always use the
                // latest bean.
                rbCashAll.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Setting the text fires the TextWatcher, which recolours the confirm
                        // button.
                        etMoney.setText(BigDecimalUtils.formatFtoY2(bean.getMoney()));
                    }
                });
                rbConfirm.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The trimmed amount is read once per click; the dialog callback sends
                        // this captured value even if the field is edited later.
                        String money = etMoney.getText().toString().trim();
                        if (TextUtils.isEmpty(money)) {
                            ToastUtils.showCenterToast4Api("请输入可提现金额");
                            return;
                        }
                        // The keyboard is hidden before the password popup is shown.
                        AppUtils.hideKeyBroad(WalletCashActivity.this);
                        new XPopup.Builder(WalletCashActivity.this)
                                .asCustom(new PayPasswordDialog(WalletCashActivity.this, new PayPasswordDialog.OnPayDialogListener() {
                                    @Override
                                    public void checkOrderState() {
                                        // Repeated callbacks while a withdrawal is pending return
                                        // here without sending anything.
                                        if (isGet) {
                                            return;
                                        }
                                        isGet = true;
                                        showProgressDialog();
                                        Map<String, String> params = new HashMap<>();
                                        // The amount is sent after conversion by
                                        // BigDecimalUtils.yuan2fen.
                                        params.put("money", BigDecimalUtils.yuan2fen(money));
                                        if (!TextUtils.isEmpty(mChannel)) {
                                            params.put("channel", mChannel);
                                        }
                                        if (!TextUtils.isEmpty(mType)) {
                                            params.put("type", mType);
                                        }
                                        if (CommonUtils.getIsWar()) {
                                            NetworkUtils.postData(params, getPresenter(), "wallet_atm", "War");
                                        } else {
                                            NetworkUtils.postData(params, getPresenter(), "wallet_atm", "Wallet");
                                        }

                                    }
                                }))
                                .show();
                    }
                });
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (TextUtils.equals(requestName, "wallet_atm")) {
            // Reset before parsing, so a failed or unparseable reply also allows another attempt.
            isGet = false;
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // After success, listeners get WalletCashEvent, the field is cleared (greying the
                // button via the watcher), and loadData refreshes the balance and rules.
                EventBus.getDefault().post(new WalletCashEvent());
                etMoney.setText("");
                loadData();
                // The dialog shows money, fee, tax and bank exactly as the reply returns them,
                // without the formatFtoY conversion used elsewhere.
                DialogUtil.createDefaultDialog(this, "提现成功",
                        new StringBuffer().append("提现金额: ").append(bean.getMoney()).append("\n")
                                .append("提现手续费: ").append(bean.getFee()).append("\n")
                                .append("提现税点 ").append(bean.getTax()).append("\n")
                                .append("到账银行卡: ").append(bean.getBank()).toString(),
                        "确认", new IDialog.OnClickListener() {
                            @Override
                            public void onClick(IDialog dialog) {
                                dialog.dismiss();
                            }
                        });
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Back closes the screen; the right title text opens WalletRecordActivity for the same
     * channel.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                WalletRecordActivity.startActivity(WalletCashActivity.this, mChannel);
                break;
        }
    }

    /**
     * Runs on the main thread and reloads without a progress dialog; its reply still goes through
     * getCommonInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ChangeAvatarEvent event) {
        loadData();
    }

}
