/*
 * Runs the order confirmation and checkout screen for one goods item: it shows the warehouse,
 * item, quantity and total, lets the buyer pick courier delivery or self-pickup, submits the order
 * and drives payment. startActivity packs the item beans as JSON extras that initViews unpacks,
 * and initDatas then fills in the prices and the payment list. Every server reply comes back
 * through getGoodsDetails, dispatched on the action tag given to NetworkUtils.postData, so the
 * chain runs goods_buy, then alipay3 or cash_pay, then buy_check. The fields exprssWay, payWay,
 * totalPrice and orderId carry state between these steps.
 */
package com.dalrodex.zmrapp.view.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.PayWayTwoAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IBuyMachineActivityContract;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.entity.GoodsDetailsTwoBean;
import com.dalrodex.zmrapp.entity.PayWayBean;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.BuyMachineActivityPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.ArithUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.mine.AddressMangerActivity;
import com.dalrodex.zmrapp.widget.PayPasswordDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsBuyActivity extends BaseMvpActivity<BuyMachineActivityPresenter>
    implements IBuyMachineActivityContract.IPoetryView {

    /**
     * Each bean travels as a JSON string. initViews parses them back with GsonUtils under the same
     * keys, so the key names here and there must match.
     */
    public static void startActivity(Context context, EquipmentBean.GoodsBean bean,
                                     GoodsDetailsTwoBean detailsTwoBean, CommonListInfoBean nowBean, int nowNum) {
        Intent intent = new Intent(context, GoodsBuyActivity.class);
        intent.putExtra("json_m", GsonUtils.toJson(bean));
        intent.putExtra("json_detail", GsonUtils.toJson(detailsTwoBean));
        intent.putExtra("json_now", GsonUtils.toJson(nowBean));
        intent.putExtra("now_num", nowNum);
        context.startActivity(intent);
    }

    /**
     * Starts as an empty bean, so the getters in initViews and initDatas still have an object when
     * the json_m extra is missing or fails to parse.
     */
    private EquipmentBean.GoodsBean mBean = new EquipmentBean.GoodsBean();
    private CommonListInfoBean nowBean = new CommonListInfoBean();
    /**
     * Quantity bought; overwritten from the now_num extra, which also defaults to 1.
     */
    private int nowNum = 1;
    /**
     * Delivery choice: 0 means courier to a chosen address and 1 means self-pickup at the
     * warehouse. It decides which fields submitOrder checks and which delivery_type it sends.
     */
    private int exprssWay = 1;
    private static final int SDK_PAY_FLAG = 1;
    private PayWayTwoAdapter mPayWayAdapter;
    private RespBean.AddressListBean mAddressListBean;
    private List<PayWayBean> mPayWayBeanList;
    /**
     * Code of the selected payment way, such as "zfb". getGoodsDetails checks it after the order
     * is created to pick the payment request.
     */
    private String payWay = "";
    /**
     * Order total in yuan, as text with two decimals; initDatas computes it and submitOrder sends
     * it as buy_price.
     */
    private String totalPrice;
    /**
     * Set from the goods_buy reply and reused by every later payment and status request.
     */
    private String orderId;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Serves both as the action name sent for the Alipay request and as the tag its reply is
     * matched on in getGoodsDetails.
     */
    private String alipay_type = "alipay3";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_buy;
    }

    @Override
    protected BuyMachineActivityPresenter createPresenter() {
        return BuyMachineActivityPresenter.getInstance();
    }

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_warehouse_name)
    TextView mTvWarehouseName;
    @BindView(R.id.tv_warehouse_contacts)
    TextView mTvWarehouseContacts;
    @BindView(R.id.tv_warehouse_phone)
    TextView mTvWarehousePhone;
    @BindView(R.id.tv_warehouse_address)
    TextView mTvWarehouseAddress;
    @BindView(R.id.iv_goods_image)
    ImageView mIvGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.rg_express)
    RadioGroup mRgExpress;
    @BindView(R.id.rb_express)
    RadioButton mRbExpress;
    @BindView(R.id.rb_self_mention)
    RadioButton mRbSelfMention;
    @BindView(R.id.ll_express)
    RelativeLayout mLlExpress;
    @BindView(R.id.ll_self_mention)
    LinearLayout mLlSelfMention;
    @BindView(R.id.tv_distribution_name)
    TextView mTvDistributionName;
    @BindView(R.id.tv_distribution_phone)
    TextView mTvDistributionPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_receiver)
    EditText mEtReceiver;
    @BindView(R.id.et_connect_phone)
    EditText mEtConnectPhone;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.rv_pay_way)
    RecyclerView mRvPayWay;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_now_num)
    TextView tvNowNum;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.rl_express)
    RelativeLayout rlExpress;
    @BindView(R.id.tv_express_payment)
    TextView tvExpressPayment;
    @BindView(R.id.ll_main_explain)
    LinearLayout llMainExpress;

    @Override
    protected void initViews() {
        mTvTopTitle.setText("确认订单");

        // For json_m and json_now, the field is replaced only when the extra is present and parses
        // to a non-null bean; otherwise it keeps its default.
        String jsonStr = getIntent().getStringExtra("json_m");
        if (!TextUtils.isEmpty(jsonStr)) {
            EquipmentBean.GoodsBean bean = GsonUtils.jsonToBean(jsonStr, EquipmentBean.GoodsBean.class);
            if (bean != null) {
                mBean = bean;
            }
        }
        jsonStr = getIntent().getStringExtra("json_detail");
        if (!TextUtils.isEmpty(jsonStr)) {
            // The warehouse details are only displayed, not stored. Their is_main flag fixes the
            // delivery mode below.
            GoodsDetailsTwoBean bean = GsonUtils.jsonToBean(jsonStr, GoodsDetailsTwoBean.class);
            if (bean != null) {
                mTvWarehouseName.setText(bean.getRepertory_name());
                mTvWarehouseContacts.setText(bean.getRepertory_connector());
                mTvWarehousePhone.setText(bean.getRepertory_phone());
                mTvWarehouseAddress.setText(bean.getRepertory_address());
                // An is_main of "1" forces courier delivery, sets exprssWay to 0 and hides the
                // separate express-payment notice.
                if (TextUtils.equals("1", bean.getIs_main())) {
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
                    // Otherwise self-pickup stays the default (exprssWay 1). The express-payment
                    // notice shows unless the item's my_self_type is "xrl".
                    if (TextUtils.equals("xrl", mBean.getMy_self_type())) {
                        tvExpressPayment.setVisibility(View.GONE);
                    } else {
                        tvExpressPayment.setVisibility(View.VISIBLE);
                    }
                    tvExpress.setVisibility(View.GONE);
                    llMainExpress.setVisibility(View.GONE);
                }
            }
        }

        jsonStr = getIntent().getStringExtra("json_now");
        if (!TextUtils.isEmpty(jsonStr)) {
            CommonListInfoBean bean = GsonUtils.jsonToBean(jsonStr, CommonListInfoBean.class);
            if (bean != null) {
                nowBean = bean;
            }
        }
        nowNum = getIntent().getIntExtra("now_num", 1);

        mRvPayWay.setLayoutManager(new LinearLayoutManager(this));
        mPayWayAdapter = new PayWayTwoAdapter();
        mRvPayWay.setAdapter(mPayWayAdapter);


        // Created empty here and filled in initDatas, which relies on this list existing.
        mPayWayBeanList = new ArrayList<>();

        mRgExpress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The isChecked test ignores the event for a button being unchecked, so only the
                // newly selected button updates the panels and exprssWay. Each branch also
                // unchecks the other button by hand.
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
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // Depends on mBean, which initViews has already filled. For "xrl" items, self-pickup is
        // hidden altogether and courier delivery is forced, overriding what initViews set.
        if (TextUtils.equals("xrl", mBean.getMy_self_type())) {
            mRbSelfMention.setVisibility(View.GONE);
            mRbExpress.setChecked(true);
            mRbSelfMention.setChecked(false);
            mLlExpress.setVisibility(View.VISIBLE);
            mLlSelfMention.setVisibility(View.GONE);
            exprssWay = 0;
        }
        Glide.with(this).load(nowBean.getImage()).into(mIvGoodsImage);
        mTvGoodsName.setText(mBean.getName());

        // ROUND_DOWN truncates the unit price to two places. For example, a price of 1999 shows
        // as ￥19.99.
        BigDecimal price = ArithUtils.mul(new BigDecimal(nowBean.getPrice()), new BigDecimal(1));
        price = price.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
        mTvGoodsPrice.setText("￥" + price.toString());
        tvNowNum.setText("x" + nowNum);
        tvTag.setText(nowBean.getName());

        // Multiplying before dividing keeps the total exact in cents. For example, price 1999 and
        // nowNum 3 give 5997, which becomes 59.97 after dividing by 100 with ROUND_DOWN.
        BigDecimal totalPrice = ArithUtils.mul(new BigDecimal(nowBean.getPrice()), new BigDecimal(nowNum));
        totalPrice = totalPrice.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);

        mTvTotalPrice.setText("￥" + totalPrice.toString());
        // Kept as a string because submitOrder sends it directly as buy_price.
        this.totalPrice = totalPrice.toString();
        // Alipay is the only payment way offered here and is preselected, so payWay starts as
        // "zfb".
        PayWayBean payWayBean = new PayWayBean();
        payWayBean.setPayWay("zfb");
        payWayBean.setPayWayName("支付宝");
        mPayWayBeanList.add(payWayBean);
        mPayWayBeanList.get(0).setCheck(true);
        payWay = mPayWayBeanList.get(0).getPayWay();
        mPayWayAdapter.setNewData(mPayWayBeanList);
        // Clears every check and marks the tapped row, so exactly one way stays selected, then
        // records that row's code in payWay.
        mPayWayAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mPayWayAdapter.getData().size(); i++) {
                mPayWayAdapter.getData().get(i).setCheck(false);
            }
            mPayWayAdapter.getData().get(position).setCheck(true);
            payWay = mPayWayAdapter.getData().get(position).getPayWay();
            mPayWayAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void getGoodsDetails(GoodsDetailsBean mGoodsDetailsBean, String fromWhere) {
        // The progress dialog opened before each request is closed first, whatever the reply.
        // fromWhere must be non-null, since equals is called on it.
        hideProgressDialog();
        if (fromWhere.equals("goods_buy")) {
            // Reopens submission once the order reply arrives, whether it succeeded or not.
            isGet = false;
            if (mGoodsDetailsBean.getCode() == 0) {
                orderId = mGoodsDetailsBean.getOrder_id();
                // Branches on the payment way chosen before submitting. Alipay asks the server for
                // a payment string; cash first asks for the pay password through
                // PayPasswordDialog.
                if (TextUtils.equals("zfb", payWay)) {
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("order_id", orderId);
                    NetworkUtils.postData(map, getPresenter(), alipay_type, "Shop");
                } else if (TextUtils.equals("cash", payWay)) {
                    // The cash_pay request goes out only from the dialog's checkOrderState
                    // callback, so it runs after the dialog reports back.
                    new XPopup.Builder(GoodsBuyActivity.this).asCustom(new PayPasswordDialog(GoodsBuyActivity.this,
                        new PayPasswordDialog.OnPayDialogListener() {
                            @Override
                            public void checkOrderState() {
                                showProgressDialog();
                                Map<String, String> map = new HashMap<>();
                                map.put("order_id", orderId);
                                NetworkUtils.postData(map, getPresenter(), "cash_pay", "Shop");
                            }
                        })).show();
                }
            } else {
                ToastUtils.showCenterToast4Api(mGoodsDetailsBean.getMsg());
            }
        } else if (fromWhere.equals(alipay_type)) {
            // A successful reply carries pay_url, the order string handed to the Alipay SDK.
            if (mGoodsDetailsBean.getCode() == 0) {
                goAlipay(mGoodsDetailsBean.getPay_url());
            } else {
                ToastUtils.showCenterToast4Api(mGoodsDetailsBean.getMsg());
            }
        } else if (fromWhere.equals("cash_pay")) {
            // cash_pay, coupon_pay and point_pay all end the same way on success: a buy_check
            // status query.
            if (mGoodsDetailsBean.getCode() == 0) {
                checkOrderState();
            } else {
                ToastUtils.showCenterToast4Api(mGoodsDetailsBean.getMsg());
            }
        } else if (fromWhere.equals("coupon_pay")) {
            if (mGoodsDetailsBean.getCode() == 0) {

                checkOrderState();

            } else {
                ToastUtils.showCenterToast4Api(mGoodsDetailsBean.getMsg());
            }
        } else if (fromWhere.equals("point_pay")) {
            if (mGoodsDetailsBean.getCode() == 0) {

                checkOrderState();

            } else {
                ToastUtils.showCenterToast4Api(mGoodsDetailsBean.getMsg());
            }
        } else if (fromWhere.equals("buy_check")) {
            if (mGoodsDetailsBean.getCode() == 0) {
                // Only a status of "已支付" (paid) closes the screen with a success toast. Any other
                // status text is shown as it is, and the buyer stays on this screen.
                if("已支付".equals(mGoodsDetailsBean.getStatus())){
                    ToastUtils.showCenterToast4Api("支付成功");
                    finish();
                }else {
                    ToastUtils.showCenterToast4Api(mGoodsDetailsBean.getStatus());
                }

            } else {
                ToastUtils.showCenterToast4Api(mGoodsDetailsBean.getMsg());
            }
        }
    }

    /**
     * Starts the Alipay SDK flow and, at the same time, shows a confirm popup that back presses
     * and outside taps cannot dismiss. Both of its buttons query buy_check, so the server's
     * status, not the SDK result, decides whether the order counts as paid.
     */
    private void goAlipay(String payUrl) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsBuyActivity.this);
                // payV2 blocks until the Alipay flow ends, then returns its result as a map.
                Map<String, String> result = alipay.payV2(payUrl, true);

                // The result is posted to mHandler, tagged with SDK_PAY_FLAG, so that it reaches
                // the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm("", "请确认您的支付情况",
            "支付遇到问题", "支付成功", () -> checkOrderState(), () -> checkOrderState(), false).show();
    }

    /**
     * Sends the order status query, whose reply arrives as buy_check in getGoodsDetails. orderId
     * must already be set by a successful goods_buy reply.
     */
    private void checkOrderState() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        NetworkUtils.postData(map, getPresenter(), "buy_check", "Shop");
    }

    /**
     * Set while a goods_buy request is in flight, so repeated taps on submit send only one order;
     * getGoodsDetails clears it.
     */
    private boolean isGet = false;

    private void submitOrder() {
        Map<String, String> map = new HashMap<>();
        // Self-pickup (1) requires a receiver name and phone and sends delivery_type "2". Courier
        // (0) requires an address chosen through onActivityResult and sends delivery_type "1".
        if (exprssWay == 1) {
            if (EmptyUtils.isEmpty(mEtReceiver.getText().toString())) {
                ToastUtils.showCenterToast4Api("请输入提货人");
                return;
            }
            if (EmptyUtils.isEmpty(mEtConnectPhone.getText().toString())) {
                ToastUtils.showCenterToast4Api("请输入联系电话");
                return;
            }
            map.put("delivery_type", "2");
            map.put("receiver", mEtReceiver.getText().toString());
            map.put("connect_phone", mEtConnectPhone.getText().toString());
        } else {
            if (EmptyUtils.isEmpty(mAddressListBean)) {
                ToastUtils.showCenterToast4Api("请选择配送地址");
                return;
            }
            map.put("delivery_type", "1");
            map.put("address_id", mAddressListBean.getAddress_id());
        }
        map.put("goods_id", nowBean.getId());
        map.put("buy_num", String.valueOf(nowNum));
        map.put("buy_price", totalPrice);
        map.put("pay_type", payWay);
        // The memo is trimmed and left out entirely when it is blank.
        if (!TextUtils.isEmpty(etDesc.getText().toString().trim())) {
            map.put("memo", etDesc.getText().toString().trim());
        }
        // Checked after validation, so a tap while an order is pending still shows validation
        // toasts but sends nothing.
        if (isGet) {
            return;
        }
        isGet = true;
        showProgressDialog();
        NetworkUtils.postData(map, getPresenter(), "goods_buy", "Shop");

    }


    @OnClick({R.id.iv_back, R.id.ll_express, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the address picker, whose choice comes back through onActivityResult under
            // request code 1111.
            case R.id.ll_express:
                Bundle bundle = new Bundle();
                bundle.putString("addressfrom", "BuyMachineActivity");
                ActivityTool.skipActivityForResult(this, AddressMangerActivity.class, bundle, 1111);
                break;
            case R.id.tv_submit:
                submitOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only a successful reply to request 1111 that carries data. The chosen address is
        // read as a Serializable under addressData and becomes the destination for courier orders.
        if (resultCode == RESULT_OK && requestCode == 1111 && data != null) {
            mAddressListBean = (RespBean.AddressListBean) data.getSerializableExtra("addressData");
            mTvDistributionName.setText(mAddressListBean.getReceiver());
            mTvDistributionPhone.setText(mAddressListBean.getConnect_phone());
            mTvAddress.setText(mAddressListBean.getAddress());

        }
    }

}
