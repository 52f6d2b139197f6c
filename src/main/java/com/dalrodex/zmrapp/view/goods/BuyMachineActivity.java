/*
 * Runs the purchase screen for one goods item: it loads the item's details, lets the user pick a
 * quantity, a pay way, a warehouse and either self-pickup or express delivery, then places the
 * order and pays for it. Every server reply comes back through getGoodsDetails, which branches on
 * the request name given to NetworkUtils.postData. A purchase runs goods_detail, then goods_buy,
 * then one payment request (the Alipay endpoint held in alipay_type, cash_pay, coupon_pay or
 * point_pay), then buy_check. The fields payWay, goodsNum, exprssWay, mRepertoryBean,
 * mAddressListBean and totalPrice are shared by getTotalPrice, setOkEnabled and submitOrder.
 * Warehouse and address are chosen in other screens and come back through onActivityResult.
 */
package com.dalrodex.zmrapp.view.goods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.PayWayTwoAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IBuyMachineActivityContract;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.entity.PayResult;
import com.dalrodex.zmrapp.entity.PayWayBean;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.BuyMachineActivityPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.ArithUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.mine.AddressMangerActivity;
import com.dalrodex.zmrapp.widget.PayPasswordDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyMachineActivity extends BaseMvpActivity<BuyMachineActivityPresenter> implements IBuyMachineActivityContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.iv_goods_image)
    ImageView mIvGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.iv_num_minus)
    ImageView mIvNumMinus;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.iv_num_add)
    ImageView mIvNumAdd;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.rv_pay_way)
    RecyclerView mRvPayWay;
    @BindView(R.id.rl_warehouse)
    RelativeLayout mRlWarehouse;
    @BindView(R.id.tv_warehouse_name)
    TextView mTvWarehouseName;
    @BindView(R.id.tv_warehouse_address)
    TextView mTvWarehouseAddress;
    @BindView(R.id.tv_warehouse_contacts)
    TextView mTvWarehouseContacts;
    @BindView(R.id.tv_buy_goods_price)
    TextView mTvBuyGoodsPrice;
    @BindView(R.id.iv_warehouse_image)
    ImageView mIvWarehouseImage;
    @BindView(R.id.ll_warehouse)
    LinearLayout mLlWarehouse;
    @BindView(R.id.rg_express)
    RadioGroup mRgExpress;
    @BindView(R.id.rb_express)
    RadioButton mRbExpress;
    @BindView(R.id.tv_distribution)
    TextView mTvDistribution;
    @BindView(R.id.et_receiver)
    EditText mEtReceiver;
    @BindView(R.id.et_connect_phone)
    EditText mEtConnectPhone;
    @BindView(R.id.ll_express)
    RelativeLayout mLlExpress;
    @BindView(R.id.rb_self_mention)
    RadioButton mRbSelfMention;
    @BindView(R.id.tv_distribution_phone)
    TextView mTvDistributionPhone;
    @BindView(R.id.tv_distribution_name)
    TextView mTvDistributionName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_self_mention)
    LinearLayout mLlSelfMention;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.ll_main_explain)
    LinearLayout llMainExpress;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    @BindView(R.id.tv_express_payment)
    TextView tvExpressPayment;
    private PayWayTwoAdapter mPayWayAdapter;
    /**
     * Warehouse picked in ChoiceWarehouseActivity (request 1110); it is null until then, and both
     * setOkEnabled and submitOrder require it.
     */
    private GoodsDetailsBean.RepertoryBean mRepertoryBean;
    private String goodsId;
    /**
     * Per-unit price string from the details reply. getTotalPrice divides it by 100 for cash and
     * Alipay, and uses it as a ticket count for coupons.
     */
    private String unitprice;
    /**
     * Quantity to buy. It is set to startNum when details load and afterwards changes only in
     * steps of plug, so it stays at startNum plus a multiple of plug.
     */
    private int goodsNum = 1;
    private String totalPrice;
    /**
     * Delivery mode: 1 is self-pickup and 0 is express. It starts at 1 and is switched by the
     * radio group listener and by a main warehouse in onActivityResult.
     */
    private int exprssWay = 1;
    /**
     * Delivery address returned by AddressMangerActivity (request 1111); it is only checked and
     * sent when exprssWay is 0.
     */
    private RespBean.AddressListBean mAddressListBean;
    /**
     * Minimum quantity taken from start_num; once details have loaded, the minus button cannot
     * take goodsNum below it.
     */
    private int startNum = 0;
    /**
     * Quantity step taken from the details reply; a value of zero or less makes both the plus and
     * minus buttons do nothing.
     */
    private int plug = 1;
    /**
     * Code of the checked pay way (zfb, cash, coupon or point). It stays empty if pay_limit lists
     * no known code, and getTotalPrice then falls into its yuan branch.
     */
    private String payWay = "";
    /**
     * Order id returned by goods_buy; every payment and status request sends it.
     */
    private String orderId;
    private List<PayWayBean> mPayWayBeanList;
    /**
     * Value put in Message.what when goAlipay hands the Alipay result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_machine;
    }

    @Override
    protected BuyMachineActivityPresenter createPresenter() {
        // The presenter comes from a shared instance, and every postData call in this class is
        // passed through getPresenter().
        return BuyMachineActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // When CommonUtils.getIsWar() is true, the price texts and both radio check drawables
        // switch to the app_main_war variants.
        if (CommonUtils.getIsWar()) {
            mTvGoodsPrice.setTextColor(getResources().getColor(R.color.app_main_war));
            mTvBuyGoodsPrice.setTextColor(getResources().getColor(R.color.app_main_war));
            mTvTotalPrice.setTextColor(getResources().getColor(R.color.app_main_war));
            mRbExpress.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.home_checkbox_check_war), null, null, null);
            mRbSelfMention.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.home_checkbox_check_war), null, null, null);
        }
        mTvTopTitle.setText("购买机具");
        // The pay-way list starts empty; it is filled only once the goods_detail reply arrives.
        mRvPayWay.setLayoutManager(new LinearLayoutManager(this));
        mPayWayAdapter = new PayWayTwoAdapter();
        mRvPayWay.setAdapter(mPayWayAdapter);
        mPayWayBeanList = new ArrayList<>();
        // Each branch unchecks the other button, shows only the matching input block and records
        // the mode, then the confirm colour is recomputed for that mode.
        mRgExpress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mRbExpress.getId() && mRbExpress.isChecked()) {
                    mRbSelfMention.setChecked(false);
                    mLlExpress.setVisibility(View.VISIBLE);
                    mLlSelfMention.setVisibility(View.GONE);
                    exprssWay = 0;
                }
                if (checkedId == mRbSelfMention.getId() && mRbSelfMention.isChecked()) {
                    mRbExpress.setChecked(false);
                    mLlExpress.setVisibility(View.GONE);
                    mLlSelfMention.setVisibility(View.VISIBLE);
                    exprssWay = 1;
                }
                setOkEnabled();
            }
        });
        // Both text watchers recompute the confirm colour on every keystroke, because self-pickup
        // needs a non-empty receiver and phone.
        mEtReceiver.addTextChangedListener(new TextWatcher() {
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
        });
        mEtConnectPhone.addTextChangedListener(new TextWatcher() {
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
        });
        // No warehouse has been chosen yet at this point, so this first call always leaves the
        // confirm button grey.
        setOkEnabled();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The goods id comes from the launching Intent extra "goodsId" and is sent again later as
        // goods_id in goods_buy.
        goodsId = getIntent().getStringExtra("goodsId");
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        NetworkUtils.postData(params, getPresenter(), "goods_detail");
    }

    /**
     * 按钮状态
     */
    private void setOkEnabled() {
        // Only the background colour changes; the button stays clickable, and submitOrder repeats
        // the same checks with a toast for whatever is missing. Self-pickup needs a warehouse, a
        // receiver and a phone; express needs a warehouse and an address.
        if (exprssWay == 1) {
            //自提
            if (EmptyUtils.isEmpty(mRepertoryBean) || EmptyUtils.isEmpty(mEtReceiver.getText().toString()) || EmptyUtils.isEmpty(mEtConnectPhone.getText().toString())) {
                QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.c_999999);
            } else {
                QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main);
            }
        } else {
            if (EmptyUtils.isEmpty(mRepertoryBean) || EmptyUtils.isEmpty(mAddressListBean)) {
                QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.c_999999);
            } else {
                QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main);
            }
        }
    }

    @Override
    public void getGoodsDetails(GoodsDetailsBean bean, String interfaceType) {
        // Runs for every reply, whichever branch below handles it.
        hideProgressDialog();
        if (interfaceType.equals("goods_detail")) {
            if (bean.getCode() == 0) {
                mTvGoodsName.setText(bean.getDetail().getName());
                mTvGoodsPrice.setText(bean.getDetail().getPrice());
                Glide.with(this).load(bean.getDetail().getImage()).into(mIvGoodsImage);
                unitprice = bean.getDetail().getUnit_price();
                // start_num and plug must be integer strings. The quantity is reset to the
                // minimum, so the first order is for startNum items.
                startNum = Integer.parseInt(bean.getDetail().getStart_num());
                plug = Integer.parseInt(bean.getDetail().getPlug());
                goodsNum = (startNum);
                // A non-empty zfb2 replaces the default Alipay endpoint name. The later else-if
                // compares replies against this current value.
                if (!TextUtils.isEmpty(bean.getDetail().getZfb2())) {
                    alipay_type = bean.getDetail().getZfb2();
                }
                //支持的支付方式
                String[] splitStr = bean.getDetail().getPay_limit().split(",");
                // pay_limit is a comma-separated list such as "zfb,cash". Each known code becomes
                // one PayWayBean in list order, and unknown codes are dropped.
                for (int i = 0; i < splitStr.length; i++) {
                    String payWay = splitStr[i];
                    PayWayBean mPayWayBean = new PayWayBean();
                    mPayWayBean.setPayWay(payWay);
                    if (payWay.equals("zfb")) {
                        //支付宝支付
                        mPayWayBean.setPayWayName("支付宝");
                        mPayWayBeanList.add(mPayWayBean);
                    } else if (payWay.equals("cash")) {
                        //对应余额
                        mPayWayBean.setPayWayName("余额");
                        // The balance line is shown only when both wallet2 and money2 are present;
                        // otherwise the cash entry has a name but no description.
                        if (TextUtils.isEmpty(bean.getDetail().getWallet2()) || TextUtils.isEmpty(bean.getDetail().getMoney2())) {

                        } else {
                            mPayWayBean.setPayWayDesc(bean.getDetail().getWallet2() + "：¥" + BigDecimalUtils.format(bean.getDetail().getMoney2()));
                        }
                        mPayWayBeanList.add(mPayWayBean);
                    } else if (payWay.equals("coupon")) {
                        //对应兑换券
                        mPayWayBean.setPayWayName("兑换券");
                        mPayWayBeanList.add(mPayWayBean);
                    } else if (TextUtils.equals("point", payWay)) {
                        mPayWayBean.setPayWayName("积分");
                        if (!TextUtils.isEmpty(bean.getDetail().getPoints())) {
                            mPayWayBean.setPayWayDesc("积分账户：" + bean.getDetail().getPoints() + "分");
                        }
                        mPayWayBeanList.add(mPayWayBean);
                    }

                }
                // The first listed way starts checked and becomes payWay, so a pay way is always
                // set when at least one known code was listed.
                if (EmptyUtils.isNotEmpty(mPayWayBeanList)) {
                    mPayWayBeanList.get(0).setCheck(true);
                    payWay = mPayWayBeanList.get(0).getPayWay();
                    mPayWayAdapter.setNewData(mPayWayBeanList);
                }

                // Tapping a way moves the check mark, updates payWay and recomputes the total in
                // the unit of that way.
                mPayWayAdapter.setOnItemClickListener((adapter, view, position) -> {
                    for (int i = 0; i < mPayWayAdapter.getData().size(); i++) {
                        mPayWayAdapter.getData().get(i).setCheck(false);
                    }
                    mPayWayAdapter.getData().get(position).setCheck(true);
                    payWay = mPayWayAdapter.getData().get(position).getPayWay();
                    mPayWayAdapter.notifyDataSetChanged();
                    getTotalPrice();
                });
                // Computes the first total in the unit of the preselected way and greys the minus
                // icon, since goodsNum now equals startNum.
                getTotalPrice();
                setNumType();
            }
        } else if (interfaceType.equals("goods_buy")) {
            // The duplicate-submit guard is cleared on any goods_buy reply, including a failed
            // one, so the user can submit again.
            isGet = false;
            if (bean.getCode() == 0) {
                orderId = bean.getOrder_id();
                // For Alipay, the order is paid by first asking the alipay_type endpoint for a
                // pay_url. The other three ways ask for the pay password first.
                if (TextUtils.equals("zfb", payWay)) {
                    //支付宝支付
                    showProgressDialog();
                    String phone = SPUtils.getInstance().getString("key_phone", "");
                    Map<String, Object> params = new HashMap<>();
                    params.put("order_id", orderId);
                    params.put("phone", phone);
                    NetworkUtils.postData(params, getPresenter(), alipay_type);
                } else if (TextUtils.equals("cash", payWay)) {
                    // The dialog callback is PayPasswordDialog's own checkOrderState. It posts the
                    // payment request, not the activity's status check, which runs only after
                    // cash_pay succeeds.
                    new XPopup.Builder(this).asCustom(new PayPasswordDialog(this, new PayPasswordDialog.OnPayDialogListener() {
                        @Override
                        public void checkOrderState() {
                            BuyMachineActivity.this.showProgressDialog();
                            String phone = SPUtils.getInstance().getString("key_phone", "");
                            Map<String, Object> params = new HashMap<>();
                            params.put("order_id", orderId);
                            params.put("phone", phone);
                            NetworkUtils.postData(params, BuyMachineActivity.this.getPresenter(), "cash_pay");
                        }
                    })).show();
                } else if (TextUtils.equals("coupon", payWay)) {
                    new XPopup.Builder(this).asCustom(new PayPasswordDialog(this, new PayPasswordDialog.OnPayDialogListener() {
                        @Override
                        public void checkOrderState() {
                            BuyMachineActivity.this.showProgressDialog();
                            String phone = SPUtils.getInstance().getString("key_phone", "");
                            Map<String, Object> params = new HashMap<>();
                            params.put("order_id", orderId);
                            params.put("phone", phone);
                            NetworkUtils.postData(params, BuyMachineActivity.this.getPresenter(), "coupon_pay");
                        }
                    })).show();
                } else if (TextUtils.equals("point", payWay)) {
                    new XPopup.Builder(this).asCustom(new PayPasswordDialog(this, new PayPasswordDialog.OnPayDialogListener() {
                        @Override
                        public void checkOrderState() {
                            BuyMachineActivity.this.showProgressDialog();
                            String phone = SPUtils.getInstance().getString("key_phone", "");
                            Map<String, Object> params = new HashMap<>();
                            params.put("order_id", orderId);
                            params.put("phone", phone);
                            NetworkUtils.postData(params, BuyMachineActivity.this.getPresenter(), "point_pay");
                        }
                    })).show();
                }
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (interfaceType.equals(alipay_type)) {
            if (bean.getCode() == 0) {
                goAlipay(bean.getPay_url());
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (interfaceType.equals("cash_pay")) {
            // A successful payment reply does not end the flow; the order status is then fetched
            // with buy_check, and that reply decides whether the screen closes.
            if (bean.getCode() == 0) {
                checkOrderState();
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (interfaceType.equals("coupon_pay")) {
            if (bean.getCode() == 0) {
                checkOrderState();
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (interfaceType.equals("point_pay")) {
            if (bean.getCode() == 0) {
                checkOrderState();
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (interfaceType.equals("buy_check")) {
            // The screen closes only when the status text is exactly "已支付". Any other status text
            // is shown as a toast, and the user stays on the page.
            if (bean.getCode() == 0) {
                if ("已支付".equals(bean.getStatus())) {
                    ToastUtils.showCenterToast4Api("支付成功");
                    finish();
                } else {
                    ToastUtils.showCenterToast4Api(bean.getStatus());
                }
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    /**
     * This updates the unit price, the total and the quantity label for the current payWay. For
     * cash and Alipay it multiplies before dividing, so 1999 × 3 = 5997 is shown as ￥59.97.
     */
    private void getTotalPrice() {
        try {
            // For cash and Alipay, the unit price is divided by 100 to two places with ROUND_DOWN:
            // "1999" shows as 19.99, and "1999.7" also shows as 19.99, because the extra digit is
            // cut off.
            if (payWay.equals("coupon")) {
                mTvBuyGoodsPrice.setText(unitprice + "张");
            } else if (TextUtils.equals("point", payWay)) {
                mTvBuyGoodsPrice.setText(BigDecimalUtils.fen2yuan(unitprice) + "分");
            } else {
                BigDecimal unitPriceYuan = new BigDecimal(unitprice).divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
                mTvBuyGoodsPrice.setText(unitPriceYuan.toString());
            }
            BigDecimal totalPriceB;
            if (payWay.equals("coupon")) {
                // Coupon totals stay whole tickets: a unit price of "2" with goodsNum 3 shows as
                // 6张.
                totalPriceB = BigDecimalUtils.multiply(unitprice, goodsNum + "");
                mTvTotalPrice.setText(totalPriceB.toString() + "张");
            } else if (TextUtils.equals("point", payWay)) {
                // Points are converted with BigDecimalUtils.fen2yuan before being multiplied by
                // the quantity.
                totalPriceB = BigDecimalUtils.multiply(BigDecimalUtils.fen2yuan(unitprice), goodsNum + "");
                mTvTotalPrice.setText(totalPriceB.toString() + "分");
            } else {
                BigDecimal unitPriceB = new BigDecimal(unitprice);
                BigDecimal goodsNumB = new BigDecimal(goodsNum);
                totalPriceB = ArithUtils.mul(unitPriceB, goodsNumB).divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
                mTvTotalPrice.setText("￥" + totalPriceB.toString());
            }

            mTvGoodsNum.setText(String.valueOf(goodsNum));
            // totalPrice is assigned only after every view was updated. If anything above throws,
            // it keeps its previous value, and submitOrder sends that value.
            totalPrice = totalPriceB.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a black minus icon while goodsNum is above startNum and a grey one at the minimum,
     * matching when the minus click has an effect.
     */
    public void setNumType() {
        if (goodsNum > startNum) {
            mIvNumMinus.setImageResource(R.mipmap.iv_click_minus_black_two);
        } else {
            mIvNumMinus.setImageResource(R.mipmap.iv_click_minus_gray_two);
        }
    }

    /**
     * Built in a field initialiser on the main thread, so handleMessage runs there and receives
     * the result map posted from goAlipay's worker thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            new PayResult((Map<String, String>) msg.obj);
        }
    };

    /**
     * Request name used for the Alipay payment-info call and for matching its reply; the
     * goods_detail reply can replace it.
     */
    private String alipay_type = "alipay3";

    /**
     * Starts the blocking PayTask.payV2 call on a new thread and, right away, shows a confirm
     * dialog on the main thread.
     */
    private void goAlipay(String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyMachineActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // The dialog cannot be dismissed with back or an outside touch, and both buttons run
        // checkOrderState. The server's order status, not the button the user picks, decides the
        // outcome.
        new XPopup.Builder(this).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).asConfirm("", "请确认您的支付情况", "支付遇到问题", "支付成功", () -> {
            checkOrderState();
        }, () -> {
            checkOrderState();
        }, false).show();

    }

    /**
     * Guards against placing the same order twice. It is set in submitOrder just before goods_buy
     * is posted and is cleared only in the goods_buy branch of getGoodsDetails.
     */
    private boolean isGet = false;

    /**
     * Posts buy_check with the current orderId and the phone stored under "key_phone"; the reply
     * is handled in the buy_check branch of getGoodsDetails.
     */
    private void checkOrderState() {
        showProgressDialog();
        String phone = SPUtils.getInstance().getString("key_phone", "");
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("phone", phone);
        NetworkUtils.postData(params, getPresenter(), "buy_check");
    }

    private void submitOrder() {
        // Checks run in a fixed order: warehouse first, then the inputs for the current delivery
        // mode. The first missing item stops the order with its own toast.
        if (EmptyUtils.isEmpty(mRepertoryBean)) {
            ToastUtils.showCenterToast4Api("请选择仓库");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (exprssWay == 1) {
            //自提
            if (EmptyUtils.isEmpty(mEtReceiver.getText().toString())) {
                ToastUtils.showCenterToast4Api("请输入提货人");
                return;
            }
            if (EmptyUtils.isEmpty(mEtConnectPhone.getText().toString())) {
                ToastUtils.showCenterToast4Api("请输入联系电话");
                return;
            }
            // Self-pickup is sent as delivery_type "3" with the typed receiver and phone; express
            // is sent as "2" with the address id.
            params.put("delivery_type", "3");
            params.put("receiver", mEtReceiver.getText().toString());
            params.put("connect_phone", mEtConnectPhone.getText().toString());
        } else {
            if (EmptyUtils.isEmpty(mAddressListBean)) {
                ToastUtils.showCenterToast4Api("请选择配送地址");
                return;
            }
            params.put("delivery_type", "2");
            params.put("address_id", mAddressListBean.getAddress_id());
        }
        // The busy check comes after validation, so missing-field toasts still show while an order
        // request is pending.
        if (isGet) {
            return;
        }
        isGet = true;
        showProgressDialog();
        params.put("goods_id", goodsId);

        // buy_num is the stepped quantity, and buy_price is the total last shown, for example
        // "59.97" for cash, or "6" for coupons.
        params.put("buy_num", String.valueOf(goodsNum));
        params.put("repertory_id", mRepertoryBean.getRepertory_id());
        // This is the value getTotalPrice last computed, in the unit of the currently selected pay
        // way.
        params.put("buy_price", totalPrice);
        params.put("pay_type", payWay);

        NetworkUtils.postData(params, getPresenter(), "goods_buy");
    }

    @OnClick({R.id.iv_back, R.id.rl_warehouse, R.id.ll_express, R.id.iv_num_minus, R.id.iv_num_add, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_num_minus:
                // With startNum 2 and plug 2, the quantity goes from 2 to 4 with plus and back to
                // 2 with minus, and a minus click at 2 is ignored.
                if (plug > 0) {
                    if (goodsNum > startNum) {
                        goodsNum = (goodsNum - plug);
                        getTotalPrice();
                        setNumType();
                    }
                }
                break;
            case R.id.iv_num_add:
                if (plug > 0) {
                    // Nothing here caps the quantity from above; each click adds one step.
                    goodsNum = (goodsNum + plug);
                    getTotalPrice();
                    setNumType();
                }
                break;
            case R.id.rl_warehouse:
                // Request codes 1110 (warehouse) and 1111 (address) select the branch in
                // onActivityResult.
                ActivityTool.skipActivityForResult(this, ChoiceWarehouseActivity.class, 1110);
                break;
            case R.id.ll_express:
                Bundle bd = new Bundle();
                // Tells the address screen that it was opened from here.
                bd.putString("addressfrom", "BuyMachineActivity");
                ActivityTool.skipActivityForResult(this, AddressMangerActivity.class, bd, 1111);
                break;
            case R.id.rb_confirm:
                submitOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are used only with RESULT_OK and a non-null Intent; otherwise the current
        // warehouse, address and mode are kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1110) {
                if (intent != null) {
                    mRepertoryBean = (GoodsDetailsBean.RepertoryBean) intent.getSerializableExtra("repertoryData");
                    mLlWarehouse.setVisibility(View.VISIBLE);
                    mTvWarehouseContacts.setText(mRepertoryBean.getRepertory_connector() + "  " + mRepertoryBean.getRepertory_phone());
                    mTvWarehouseAddress.setText(mRepertoryBean.getRepertory_address());
                    mTvWarehouseName.setText(mRepertoryBean.getRepertory_name());
                    Glide.with(this).load(mRepertoryBean.getRepertory_logo()).into(mIvWarehouseImage);
                    // A warehouse with is_main "1" shows the express notes and switches the screen
                    // to express delivery (exprssWay 0), so an address becomes required.
                    if (TextUtils.equals("1", mRepertoryBean.getIs_main())) {
                        tvExpressPayment.setVisibility(View.GONE);
                        tvExpress.setVisibility(View.VISIBLE);
                        llMainExpress.setVisibility(View.VISIBLE);
                        tvExpress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        mRbExpress.setChecked(true);
                        mRbSelfMention.setChecked(false);
                        mLlExpress.setVisibility(View.VISIBLE);
                        mLlSelfMention.setVisibility(View.GONE);
                        exprssWay = 0;
                    } else {
                        // Any other warehouse shows the express-payment note instead and leaves
                        // the current delivery mode as it was.
                        tvExpressPayment.setVisibility(View.VISIBLE);
                        tvExpress.setVisibility(View.GONE);
                        llMainExpress.setVisibility(View.GONE);
                    }
                    setOkEnabled();
                }
            } else if (requestCode == 1111) {
                if (intent != null) {
                    // Stores the chosen address, shows its receiver, phone and address text, then
                    // recomputes the confirm colour for express mode.
                    mAddressListBean = (RespBean.AddressListBean) intent.getSerializableExtra("addressData");
                    mTvDistributionName.setText(mAddressListBean.getReceiver());
                    mTvDistributionPhone.setText(mAddressListBean.getConnect_phone());
                    mTvAddress.setText(mAddressListBean.getAddress());
                    setOkEnabled();
                }
            }
        }


    }
}
