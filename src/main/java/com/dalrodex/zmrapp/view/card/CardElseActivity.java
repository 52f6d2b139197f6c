/*
 * Collects an applicant's name, phone and either the etCode value or a bank card number for the
 * card entry passed in as JSON, then posts them and opens the page from the reply. initViews
 * parses the intent extras into mData and mChannel and picks which field the channel needs. It
 * also wires every text field to setOkEnabled, which enables the confirm button only when the
 * required fields are filled and the agreement is ticked. Confirm opens the rl_confirm overlay.
 * The overlay's next button sends a request tagged "card_detail", and getCommonInfo handles the
 * reply by opening a QR code page or a web page and closing this screen.
 */
package com.dalrodex.zmrapp.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CardIndexBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.TDevice;
import com.dalrodex.zmrapp.util.TextViewUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Network replies arrive through getCommonInfo from the CommonPresenter returned by
 * createPresenter.
 */
public class CardElseActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.tv_express_top)
    TextView tvExpressTop;
    @BindView(R.id.tv_express_bottom)
    TextView tvExpressBottom;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.et_bank_card_num)
    ClearEditText etBankCardNum;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.view_one)
    View viewOne;

    /**
     * Agreement checkbox state; it starts false, so the confirm button stays disabled until the
     * user ticks it.
     */
    private boolean isChecked = false;

    // 通道
    private String mChannel = "";
    /**
     * Card entry parsed from the "json" extra; it stays null when the extra is missing or fails to
     * parse, and rb_confirm then refuses to open the overlay.
     */
    private CardIndexBean.CardIndexListInfoBean mData = null;

    /**
     * Both extras are read back in initViews: channel selects the form layout and json must
     * describe a CardIndexListInfoBean.
     */
    public static void startActivity(Context context, String channel, String json) {
        Intent intent = new Intent(context, CardElseActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_else;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding must come first because every following step touches bound views.
        ButterKnife.bind(this);
        //状态栏白色沉浸
        QMUIStatusBarHelper.translucent(CardElseActivity.this);
        StatusBarUtil.setStatusBarLightMode(this, true);

        //重新设置透明状态栏的高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        rlTopTitle.setPadding(0, statusBarHeight, 0, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewOne.getLayoutParams();
        layoutParams.height = statusBarHeight + TDevice.dip2px(171.0F);
        viewOne.setLayoutParams(layoutParams);

        // LinkMovementMethod is needed for the links in the agreement text to receive taps.
        tvSelect.setMovementMethod(LinkMovementMethod.getInstance());
        tvSelect.setText(TextViewUtils.getClickableHtml("已阅读并同意<font color=#3963F5><a href='http://web.cardapp.example/txt.php?id=99'>《平台服务协议》</a></font>和<font color=#3963F5><a href='http://web.cardapp.example/txt.php?id=100'>《隐私政策》</a></font>的所有条款",
                new TextViewUtils.OnUrlClickListener() {
                    @Override
                    public void onUrlClick(String url) {
                        // The title is chosen by exact comparison with the privacy-policy link;
                        // any other link gets the service agreement title.
                        String title = TextUtils.equals("http://web.cardapp.example/txt.php?id=100",url) ? "隐私政策" : "平台服务协议";
                        WebviewActivity.startActivity(CardElseActivity.this, url, title);
                    }
                }));

        // This may be null if the extra is absent; TextUtils.equals("2", null) is false, so such a
        // screen behaves like a non-"2" channel.
        mChannel = getIntent().getStringExtra("channel");
        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            CardIndexBean.CardIndexListInfoBean bean = GsonUtils.jsonToBean(json, CardIndexBean.CardIndexListInfoBean.class);
            if (bean != null) {
                mData = bean;
                tvTopTitle.setText(bean.getName());
                // Channel "2" replaces etCode with the bank card number field, so only one of the
                // two is shown. setOkEnabled and rb_next use the same test to pick which field to
                // read.
                if (TextUtils.equals("2", mChannel)) {
                    tvExpressTop.setText("*请务必确保申请人的姓名、手机号、银行卡号与积分申请界面填写一致，否则将无法结算订单。");
                    tvExpressBottom.setText("*手机号积分业务，银行卡号位置再次填写手机号即可");
                    etCode.setVisibility(View.GONE);
                    etBankCardNum.setVisibility(View.VISIBLE);
                }else {
                    tvExpressTop.setText("*请务必确保申请人的姓名、手机号、身份证号与银行申请界面填写一致，否则将无法结算订单。");
                    tvExpressBottom.setText("注：在本平台申请信用卡不收取任何费用，凡是索取均为欺诈，请不要相信！");
                    etCode.setVisibility(View.VISIBLE);
                    etBankCardNum.setVisibility(View.GONE);
                }
            }
        }
        // Only a toast is shown here; the screen stays open, and rb_confirm keeps refusing while
        // mData is null.
        if (mData == null) {
            ToastUtils.showCenterToast4Api("参数丢失, 请退出重试");
        }

        // This runs after mChannel is set because the required-field check depends on it; with
        // empty fields and isChecked false, the button starts disabled.
        setOkEnabled();
        // Each of the four watchers re-checks the button on every edit, including edits to the
        // hidden field, which setOkEnabled then ignores.
        etName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            public void afterTextChanged(Editable s) {
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            public void afterTextChanged(Editable s) {
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            public void afterTextChanged(Editable s) {
            }
        });

        etBankCardNum.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void getCommonInfo(String json, String flag) {
        // The dialog shown by rb_next is hidden before the flag is checked, so any reply to this
        // view dismisses it.
        hideProgressDialog();
        // Only the "card_detail" request posted from rb_next is handled here.
        if (TextUtils.equals(flag, "card_detail")) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // sub_url takes priority over url; if both are empty, nothing opens but the screen
                // still finishes.
                if (!TextUtils.isEmpty(bean.getSub_url())) {
                    CardQrCodeActivity.startActivity(CardElseActivity.this,
                            tvTopTitle.getText().toString().trim(), bean.getSub_url());
                } else {
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        WebviewActivity.startActivity(CardElseActivity.this, bean.getUrl());
                    }
                }
                finish();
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
     * rl_confirm is listed so that it gets a listener; its case does nothing, which keeps taps on
     * the overlay from reaching the form behind it.
     */
    @OnClick({R.id.iv_back, R.id.tv_select, R.id.ll_select, R.id.rb_confirm, R.id.rb_edit, R.id.rb_next, R.id.rl_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select:
            case R.id.ll_select:
                // tv_select and ll_select share one toggle, so tapping either flips the agreement;
                // the icon and the button state then follow the new value.
                isChecked = !isChecked;
                if (isChecked) {
                    ivSelect.setImageResource(R.mipmap.ic_card_else_selected);
                } else {
                    ivSelect.setImageResource(R.mipmap.ic_card_else_selected_un);
                }
                setOkEnabled();
                break;
            case R.id.rb_confirm:
                // rb_confirm is enabled only by setOkEnabled, so reaching here means the fields
                // are filled; the null check covers a missing card entry.
                if (mData != null) {
                    rlConfirm.setVisibility(View.VISIBLE);
                    // The keyboard is hidden and focus cleared so that no field keeps editing
                    // underneath the overlay.
                    AppUtils.hideKeyBroad(CardElseActivity.this);
                    etName.clearFocus();
                    etPhone.clearFocus();
                    etCode.clearFocus();
                    etBankCardNum.clearFocus();
                }else {
                    ToastUtils.showCenterToast4Api("参数丢失, 请退出重试");
                }
                break;
            // Closes the overlay and returns to the form with its entries kept.
            case R.id.rb_edit:
                rlConfirm.setVisibility(View.GONE);
                break;
            case R.id.rb_next:
                rlConfirm.setVisibility(View.GONE);
                showProgressDialog();
                // share_code and cid come from the card entry; the other values come from the
                // form.
                Map map = new HashMap<>();
                map.put("share_code", mData.getShare_code());
                map.put("cid", mData.getId());
                map.put("username", etName.getText().toString().trim());
                map.put("phone", etPhone.getText().toString().trim());
                // card_id carries whichever field the channel shows: the bank card number on
                // channel "2", otherwise etCode.
                String card_id = TextUtils.equals("2", mChannel) ?
                        etBankCardNum.getText().toString().trim() :
                        etCode.getText().toString().trim();
                map.put("card_id", card_id);
                map.put("channel", mChannel);
                // The "card_detail" flag is what getCommonInfo matches when the reply arrives.
                NetworkUtils.postData(map, getPresenter(), "card_detail", "Card");
                break;
            case R.id.rl_confirm:
                break;
            default:
                break;
        }
    }

    /**
     * The button is disabled when the name or phone is blank, when the channel's required field is
     * blank, or when the agreement is unticked. Text is trimmed first, so spaces alone count as
     * empty. The disabled state is grey via c_D5D5D5 and the enabled state uses app_main.
     */
    private void setOkEnabled() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())
                || TextUtils.isEmpty(etPhone.getText().toString().trim())
                || (TextUtils.equals("2", mChannel)
                ? TextUtils.isEmpty(etBankCardNum.getText().toString().trim())
                : TextUtils.isEmpty(etCode.getText().toString().trim()))
                || !isChecked) {
            rbConfirm.setEnabled(false);
            QMUIUtils.setQMUIRoundButtonBg(CardElseActivity.this, rbConfirm, R.color.c_D5D5D5);
        } else {
            rbConfirm.setEnabled(true);
            QMUIUtils.setQMUIRoundButtonBg(CardElseActivity.this, rbConfirm, R.color.app_main);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the confirmation overlay; only a second press leaves the screen.
        if (rlConfirm.getVisibility() == View.VISIBLE) {
            rlConfirm.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
