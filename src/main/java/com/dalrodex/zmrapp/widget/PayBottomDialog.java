/*
 * Bottom popup that shows an order's total and the payment methods the order allows, then carries
 * out the chosen payment. initView builds the method list from the order's comma-separated
 * pay_type and keeps the current choice in payWay. A tap on submit calls getData, which either
 * requests an Alipay order at once or first opens PayPasswordDialog and, once the password check
 * passes, posts the matching pay action. Every request goes through postData, whose subscription
 * is held in a CompositeDisposable that is disposed on close or detach, and getGoodsDetails routes
 * each response by its action name. A successful payment ends by dismissing the popup and calling
 * the caller's OnPayDialogListener so it can re-check the order.
 */
package com.dalrodex.zmrapp.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.PayWayAdapter;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.entity.MyOrderListBean;
import com.dalrodex.zmrapp.entity.PayResult;
import com.dalrodex.zmrapp.entity.PayWayBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.ArithUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.RxUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayBottomDialog extends BottomPopupView {
    /**
     * Message.what tag that the Alipay thread sets on the result it posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.rv_pay_way)
    RecyclerView mRvPayWay;
    @BindView(R.id.tv_submit_pay)
    TextView mTvSubmitPay;

    private Context mContext; //上下文
    private RetrofitHelper mRetrofitHelper;
    private CompositeDisposable mCompositeDisposable;
    private MyOrderListBean.ListBean mListBean;
    private List<PayWayBean> mPayWayBeanList;
    /**
     * Key of the selected entry ("zfb", "cash", "coupon" or "point"). initView sets it to the
     * first listed method, if there is one.
     */
    private String payWay = "";
    /**
     * Action name used both to build the Alipay request and to match its response in
     * getGoodsDetails. initView replaces it with the order's zfb2 value when that value is
     * non-empty, so both places must read this field only after initView has run.
     */
    private String alipay_type = "alipay3";
    private Activity mActivity;
    private OnPayDialogListener mOnPayDialogListener;

    /**
     * context must be an Activity, because it is cast here and both the Alipay PayTask and the
     * confirm popup use it. listBean supplies the price, the allowed methods and the order id. The
     * listener may be null, since every call site checks it before use.
     */
    public PayBottomDialog(Context context, MyOrderListBean.ListBean listBean, OnPayDialogListener onPayDialogListener) {
        super(context);
        mContext = context;
        mActivity = (Activity) mContext;
        mListBean = listBean;
        mOnPayDialogListener = onPayDialogListener;
    }
    /**
     * A CompositeDisposable that has been disposed disposes anything added to it at once. A fresh
     * one is therefore made after detachView, so that later requests can still run.
     */
    public void addDisposable(Disposable d) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }
    /**
     * Cancels every request added so far. It is called both from the close button and on detach.
     */
    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closing by an outside tap or back also cancels the pending request.
        detachView();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mRetrofitHelper = RetrofitHelper.getInstance();
        // The shown price is the total from ArithUtils.mul of unit price and quantity, divided by
        // 100 and cut (not rounded) to two decimals. Example: a total of 1999 × 3 = 5997 shows as
        // ￥59.97, and a total of 5999.9 would show as ￥59.99.
        BigDecimal total_price = ArithUtils.mul(new BigDecimal(mListBean.getUnit_price()), new BigDecimal(mListBean.getNum()));
        BigDecimal order_price = total_price.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
        mTvOrderPrice.setText("￥" + order_price.toString());
        mPayWayBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvPayWay.setLayoutManager(linearLayoutManager);
        PayWayAdapter payWayAdapter = new PayWayAdapter();
        mRvPayWay.setAdapter(payWayAdapter);

        // When the order's zfb2 is non-empty, it overrides the default Alipay action.
        if (!TextUtils.isEmpty(mListBean.getZfb2())) {
            alipay_type = mListBean.getZfb2();
        }
        // pay_type must be non-null. Keys are taken in comma order, so "cash,zfb" lists the
        // balance first and preselects it. Unknown keys are skipped, and a repeated key adds a
        // second row.
        String payType = mListBean.getPay_type();
        String[] split = payType.split(",");
        for (int i = 0; i < split.length; i++) {
            String payTypeName = split[i];
            PayWayBean payWayBean = new PayWayBean();
            payWayBean.setPayWay(payTypeName);
            if (payTypeName.equals("zfb")) {
                payWayBean.setPayWayName("支付宝");
                mPayWayBeanList.add(payWayBean);
            } else if (payTypeName.equals("cash")) {
                payWayBean.setPayWayName("余额");
                // The wallet2/money2 pair wins over wallet/money. A pair is used only when both of
                // its parts are non-empty; otherwise the balance row has no description.
                if (!TextUtils.isEmpty(mListBean.getWallet2()) && !TextUtils.isEmpty(mListBean.getMoney2())) {
                    payWayBean.setPayWayDesc(mListBean.getWallet2() + "：¥" + BigDecimalUtils.format(mListBean.getMoney2()));
                } else if (!TextUtils.isEmpty(mListBean.getWallet()) && !TextUtils.isEmpty(mListBean.getMoney())) {
                    payWayBean.setPayWayDesc(mListBean.getWallet() + "：¥" + BigDecimalUtils.format(mListBean.getMoney()));
                }
                mPayWayBeanList.add(payWayBean);
            } else if (payTypeName.equals("coupon")) {
                payWayBean.setPayWayName("兑换券");
                mPayWayBeanList.add(payWayBean);
            } else if (TextUtils.equals("point", payTypeName)) {
                payWayBean.setPayWayName("积分");
                if (!TextUtils.isEmpty(mListBean.getPoints())) {
                    payWayBean.setPayWayDesc("积分账户：" + mListBean.getPoints() + "分");
                }
                mPayWayBeanList.add(payWayBean);
            }
        }
        // Preselects the first method. If pay_type holds no known key, including an empty string,
        // the list is empty and nothing is selected.
        if (!mPayWayBeanList.isEmpty()) {
            mPayWayBeanList.get(0).setCheck(true);
            payWay = mPayWayBeanList.get(0).getPayWay();
        }
        payWayAdapter.setNewData(mPayWayBeanList);
        // Single choice: the handler clears every row's check, marks the tapped row, and stores
        // its key in payWay, which getData reads on submit.
        payWayAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < payWayAdapter.getData().size(); i++) {
                payWayAdapter.getData().get(i).setCheck(false);
            }
            payWayAdapter.getData().get(position).setCheck(true);
            payWay = payWayAdapter.getData().get(position).getPayWay();
            payWayAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Dispatches on payWay. Alipay is requested at once with the order id and the phone saved
     * under key_phone. The other three methods first show PayPasswordDialog, and only its
     * checkOrderState callback, which it calls after the password check succeeds, posts cash_pay,
     * coupon_pay or point_pay. An empty or unknown payWay does nothing.
     */
    private void getData() {
        if (TextUtils.equals("zfb", payWay)) {
            String phone = SPUtils.getInstance().getString("key_phone", "");
            Map<String, String> map = new HashMap<>();
            map.put("order_id", mListBean.getId());
            map.put("phone", phone);
            AppRequest payPostData = NetworkUtils.getPostData(map, alipay_type);
            postData(payPostData);
        } else if (TextUtils.equals("cash", payWay)) {
            new XPopup.Builder(mContext)
                    .asCustom(new PayPasswordDialog(mContext, new PayPasswordDialog.OnPayDialogListener() {
                        @Override
                        public void checkOrderState() {
                            String phone = SPUtils.getInstance().getString("key_phone", "");
                            Map<String, String> map = new HashMap<>();
                            map.put("order_id", mListBean.getId());
                            map.put("phone", phone);
                            AppRequest cashPayPostData = NetworkUtils.getPostData(map, "cash_pay");
                            postData(cashPayPostData);
                        }
                    }))
                    .show();
        } else if (TextUtils.equals("coupon", payWay)) {
            new XPopup.Builder(mContext)
                    .asCustom(new PayPasswordDialog(mContext, new PayPasswordDialog.OnPayDialogListener() {
                        @Override
                        public void checkOrderState() {
                            String phone = SPUtils.getInstance().getString("key_phone", "");
                            Map<String, String> map = new HashMap<>();
                            map.put("order_id", mListBean.getId());
                            map.put("phone", phone);
                            AppRequest coupon_pay = NetworkUtils.getPostData(map, "coupon_pay");
                            postData(coupon_pay);
                        }
                    }))
                    .show();
        } else if (TextUtils.equals("point", payWay)) {
            new XPopup.Builder(mContext)
                    .asCustom(new PayPasswordDialog(mContext, new PayPasswordDialog.OnPayDialogListener() {
                        @Override
                        public void checkOrderState() {
                            String phone = SPUtils.getInstance().getString("key_phone", "");
                            Map<String, String> map = new HashMap<>();
                            map.put("order_id", mListBean.getId());
                            map.put("phone", phone);
                            AppRequest point_pay = NetworkUtils.getPostData(map, "point_pay");
                            postData(point_pay);
                        }
                    }))
                    .show();
        }
    }

    /**
     * Sends the request's signed fields through RetrofitHelper.getGoodsDetails with the schedulers
     * from RxUtils, then hands the result and the request's action to getGoodsDetails. A null item
     * is ignored. On error, a new empty GoodsDetailsBean goes down the same path, so that action's
     * branch judges it like any other response.
     */
    private void postData(AppRequest payPostData) {
        addDisposable(mRetrofitHelper.getGoodsDetails(payPostData.getApp_id(), payPostData.getAction(), payPostData.getM(), payPostData.getSig(), payPostData.getParam(), payPostData.getToken())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<GoodsDetailsBean>() {
                    @Override
                    public void onNext(GoodsDetailsBean mGoodsDetailsBean) {
                        if (mGoodsDetailsBean != null) {
                            getGoodsDetails(mGoodsDetailsBean, payPostData.getAction());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        getGoodsDetails(new GoodsDetailsBean(), payPostData.getAction());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Routes a response by its action, where code 0 means success. For Alipay, success goes on to
     * goAlipay with pay_url; for cash, coupon and points, success dismisses the popup and notifies
     * the listener. Any other code shows msg as a toast and keeps the popup open for another try.
     * For buy_check, a status of 已支付 dismisses the popup, and any other status is shown as it is.
     */
    private void getGoodsDetails(GoodsDetailsBean goodsDetailsBean, String action) {
        // The response is compared with the field rather than a literal, because the Alipay action
        // can differ from order to order.
        if (action.equals(alipay_type)) {
            if (goodsDetailsBean.getCode() == 0) {
                goAlipay(goodsDetailsBean.getPay_url());
            } else {
                ToastUtils.showCenterToast4Api(goodsDetailsBean.getMsg());
            }
        } else if (action.equals("cash_pay")) {
            if (goodsDetailsBean.getCode() == 0) {
                dismiss();
                if (mOnPayDialogListener != null) {
                    mOnPayDialogListener.checkOrderState();
                }
            } else {
                ToastUtils.showCenterToast4Api(goodsDetailsBean.getMsg());
            }
        } else if (action.equals("coupon_pay")) {
            if (goodsDetailsBean.getCode() == 0) {
                dismiss();
                if (mOnPayDialogListener != null) {
                    mOnPayDialogListener.checkOrderState();
                }
            } else {
                ToastUtils.showCenterToast4Api(goodsDetailsBean.getMsg());
            }
        } else if (action.equals("point_pay")) {
            if (goodsDetailsBean.getCode() == 0) {
                dismiss();
                if (mOnPayDialogListener != null) {
                    mOnPayDialogListener.checkOrderState();
                }
            } else {
                ToastUtils.showCenterToast4Api(goodsDetailsBean.getMsg());
            }
        } else if (action.equals("buy_check")) {
            if (goodsDetailsBean.getCode() == 0) {
                if ("已支付".equals(goodsDetailsBean.getStatus())) {
                    ToastUtils.showCenterToast4Api("支付成功");
                    dismiss();
                } else {
                    ToastUtils.showCenterToast4Api(goodsDetailsBean.getStatus());
                }
            } else {
                ToastUtils.showCenterToast4Api(goodsDetailsBean.getMsg());
            }
        }
    }

    //支付宝支付业务
    private void goAlipay(final String payUrl) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map
        // comes back through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(payUrl, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // This popup is shown while the payment runs. Back and outside taps cannot close it, and
        // both of its buttons call checkOrderState, so the caller re-checks the order whichever
        // answer the user gives.
        new XPopup.Builder(mActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("", "请确认您的支付情况", "支付遇到问题", "支付成功", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (mOnPayDialogListener != null) {
                            mOnPayDialogListener.checkOrderState();
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        if (mOnPayDialogListener != null) {
                            mOnPayDialogListener.checkOrderState();
                        }
                    }
                }, false)
                .show();
        // This popup closes at once, while the confirm popup and the payment thread carry on
        // without it.
        dismiss();
    }

    /**
     * The handler is created in a field initializer, so it is bound to the looper of the thread
     * that constructs the dialog. It receives the SDK_PAY_FLAG message that carries the result
     * map.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            new PayResult((Map<String, String>) msg.obj);
        }
    };

    /**
     * Close cancels any pending request before dismissing. Submit starts the payment for the
     * current payWay.
     */
    @OnClick({R.id.tv_close, R.id.tv_submit_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                detachView();
                dismiss();
                break;
            case R.id.tv_submit_pay:
                getData();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pay_bottom_dialog;
    }

    /**
     * Called after a balance, coupon or points payment succeeds, and after either answer in the
     * Alipay confirm popup.
     */
    public interface OnPayDialogListener {
        void checkOrderState();
    }
}
