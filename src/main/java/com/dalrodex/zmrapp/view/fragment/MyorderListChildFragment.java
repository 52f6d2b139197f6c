/*
 * Shows one paged, pull-to-refresh list of orders for a source (get_type "2" or another value) and
 * a status code, and lets the user pay, redeem or open details from a row. loadData sends the
 * current page and status to the goods_orders or agent_orders action, and getZmrInfoSuccess either
 * replaces or appends the returned rows depending on isLoadMore, which the refresh, load-more and
 * payment paths set before calling it. A confirmed payment posts PaySuccessEvent, which each
 * registered instance receives and uses to reload from page one. The adapter formats each row's
 * price by pay type and shows the action button for two statuses.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.IMyorderListFragmentContract;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.entity.MyOrderListBean;
import com.dalrodex.zmrapp.event.PaySuccessEvent;
import com.dalrodex.zmrapp.presenter.MyorderListFragmentPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.ArithUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.order.OrderDetailActivity;
import com.dalrodex.zmrapp.widget.PayBottomDialog;
import com.dalrodex.zmrapp.widget.QRCodeDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyorderListChildFragment extends BaseFragment<MyorderListFragmentPresenter> implements IMyorderListFragmentContract.IMessageActivityView {

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Page number sent with each request; reset to 1 on refresh and payment, raised by load-more,
     * and lowered again when a load-more response carries a non-zero code.
     */
    private int page = 1;
    private MyOrderListAdapter mAdapter;
    /**
     * Tells getZmrInfoSuccess whether the response extends the list or replaces it, so it must be
     * set before each loadData call.
     */
    private boolean isLoadMore;
    private String mGetType = "";//1：STK  2：物料商城
    private int mType = 0; //1 全部  2 待付款  3 已完成 4 未核销

    public static MyorderListChildFragment newInstance(String getType, int type) {
        MyorderListChildFragment fragment = new MyorderListChildFragment();
        Bundle args = new Bundle();
        args.putString("get_type", getType);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MyorderListFragmentPresenter initPresenter() {
        return MyorderListFragmentPresenter.getInstance();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        showProgressDialog();
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so payment events reach this fragment for
        // that whole span.
        EventBus.getDefault().register(this);

        // Both values come from the arguments set in newInstance; without them getArguments()
        // returns null and this line throws.
        mGetType = getArguments().getString("get_type", "");
        mType = getArguments().getInt("type");

        srlCommonRefresh.setBackgroundResource(R.color.app_gray_bg);
        srlCommonRefresh.setEnableRefresh(true);
        // Paging is driven by the adapter's load-more instead of the refresh layout, so only
        // pull-to-refresh is enabled here.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay the list restarts at page 1; finishRefresh is called right
                // after loadData returns, without waiting in this code for the response.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyOrderListAdapter();
        rvCommonList.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                // Advance before loading; if the response code is non-zero, getZmrInfoSuccess
                // steps page back so the next attempt asks for the same page.
                page++;
                loadData();
            }
        }, rvCommonList);
        // Lets the adapter turn load-more off while its rows do not fill the RecyclerView.
        mAdapter.disableLoadMoreIfNotFullPage();

        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        // Shown by the adapter whenever its data is empty, including after an empty first page.
        mAdapter.setEmptyView(view);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final MyOrderListBean.ListBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_go_pay:
                        // The button is visible only for status 等待付款 or 未核销 (see convert), so any
                        // other case here is a row awaiting payment: 未核销 shows the confirm code in
                        // a QRCodeDialog, otherwise PayBottomDialog opens.
                        if (TextUtils.equals("未核销", bean.getStatus())) {
                            new XPopup.Builder(mContext)
                                    .asCustom(new QRCodeDialog(mContext, mGetType, bean.getConfirm_code()))
                                    .show();
                        } else {
                            new XPopup.Builder(mContext)
                                    .asCustom(new PayBottomDialog(mContext, bean, new PayBottomDialog.OnPayDialogListener() {
                                @Override
                                public void checkOrderState() {
                                    // When the dialog invokes checkOrderState, this order's
                                    // payment status is queried by its id.
                                    gocheckOrderState(bean.getId());
                                }
                            }))
                                    .show();
                        }

                        break;
                    case R.id.tv_order_state:
                        // Only completed orders open the detail screen; taps on the status label
                        // of other rows do nothing.
                        if (TextUtils.equals("已完成", bean.getStatus())) {
                            OrderDetailActivity.startActivity(mContext, mGetType, bean.getId());

                        }
                        break;
                }
            }
        });
    }

    /**
     * The request carries the current page and status code; get_type "2" goes to goods_orders
     * under Shop, any other value to agent_orders under Api, and getZmrInfoSuccess handles both
     * action names.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", String.valueOf(page));
        map.put("type", String.valueOf(mType)); //1 全部  2 待付款  3 已完成 4 未核销

        if (TextUtils.equals("2", mGetType)) {
            //物料商城
            NetworkUtils.postData(map, getPresenter(), "goods_orders" , "Shop");
        } else {
            //STK
            NetworkUtils.postData(map, getPresenter(), "agent_orders" , "Api");
        }

    }

    private void gocheckOrderState(String order_id) {
        // The stored phone falls back to an empty string when none is saved, and is sent with the
        // order id as a buy_check request.
        String key_phone = SPUtils.getInstance().getString("key_phone", "");

        Map<String, String> map = new HashMap<String, String>();
        map.put("order_id", order_id);
        map.put("phone", key_phone);
        AppRequest appRequest = NetworkUtils.getPostData(map, "buy_check");
        // The fields of the AppRequest built by NetworkUtils.getPostData are passed one by one to
        // the presenter; getGoodsDetails handles the buy_check reply.
        getPresenter().getCheckorder(appRequest.getApp_id(), appRequest.getAction(), appRequest.getM(), appRequest.getSig(), appRequest.getParam(), appRequest.getToken());
    }

    @Override
    public void getZmrInfoSuccess(MyOrderListBean bean, String action) {
        // Hidden for every action, before the action is checked.
        hideProgressDialog();

        // Only the two list actions are handled; any other action changes nothing apart from
        // hiding the dialog.
        if (action.equals("goods_orders") || action.equals("agent_orders")) {
            if (bean.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    // Example: a load-more of page 3 with rows appends them and lets load-more
                    // fire again, while page 1 replaces the whole list, dropping older pages after
                    // a refresh.
                    if (isLoadMore) {
                        mAdapter.addData(bean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(bean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        // An empty load-more page marks the end, so the adapter stops requesting
                        // more.
                        mAdapter.loadMoreEnd();
                    } else {
                        // An empty first page clears old rows so the empty view appears.
                        mAdapter.setNewData(new ArrayList<MyOrderListBean.ListBean>());
                    }
                }
            } else {
                if (EmptyUtils.isNotEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }
                if (isLoadMore) {
                    // Undoes the increment from onLoadMoreRequested: when page 4 fails, page
                    // returns to 3 and the next retry asks for 4 again.
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void getGoodsDetails(GoodsDetailsBean bean, String action) {
        if (action.equals("buy_check")) {
            if (bean.getCode() == 0) {
                // Only status 已支付 counts as paid and triggers a reload via PaySuccessEvent; any
                // other status text is shown as a toast.
                if ("已支付".equals(bean.getStatus())) {
                    EventBus.getDefault().post(new PaySuccessEvent(1));
                } else {
                    ToastUtils.showCenterToast4Api(bean.getStatus());
                }
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    /**
     * EventBus 支付成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(PaySuccessEvent event) {
        // A payment success reloads this list from page 1, replacing its rows.
        page = 1;
        isLoadMore = false;
        loadData();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it the bus would keep a reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh;
    }

    /**
     * Binds one order row per item; both action views get click listeners in convert, so the
     * fragment's item-child listener receives their taps.
     */
    public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder> {

        public MyOrderListAdapter() {
            super(R.layout.item_order_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {
            Glide.with(mContext)
                    .load(item.getIcon())
                    .into((ImageView) helper.getView(R.id.iv_order_goods_img));

            // Divides the unit price string by 100 to two decimals, rounding down: "12345" shows
            // as 123.45; a non-numeric string makes new BigDecimal throw.
            BigDecimal price = new BigDecimal(item.getUnit_price());
            price = price.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);

            TextView stateTV = helper.getView(R.id.tv_order_state);
            TextView goTV = helper.getView(R.id.tv_go_pay);
            // Status picks the label colours and the action button: 等待付款 shows a pay button, 未核销 a
            // redeem button, and any other status hides it.
            if (TextUtils.equals("等待付款", item.getStatus())) {
                stateTV.setBackgroundResource(R.drawable.r8_10_yellow_lb_rt);
                helper.setTextColor(R.id.tv_order_state, AppUtils.getColor(R.color.c_FFA600));
                goTV.setVisibility(View.VISIBLE);
                goTV.setText("立即付款");
            } else if (TextUtils.equals("未核销", item.getStatus())) {
                stateTV.setBackgroundResource(R.drawable.r8_10_8b33ff_lb_rt);
                helper.setTextColor(R.id.tv_order_state, AppUtils.getColor(R.color.c_8B33FF));
                goTV.setVisibility(View.VISIBLE);
                goTV.setText("立即核销");
            } else {
                // Other statuses use the war-named drawable and colour when CommonUtils.getIsWar()
                // returns true.
                if (CommonUtils.getIsWar()) {
                    stateTV.setBackgroundResource(R.drawable.r8_10_blue_war_lb_rt);
                    helper.setTextColor(R.id.tv_order_state, AppUtils.getColor(R.color.app_main_war));
                } else {
                    stateTV.setBackgroundResource(R.drawable.r8_10_blue_lb_rt);
                    helper.setTextColor(R.id.tv_order_state, AppUtils.getColor(R.color.app_main));
                }

                goTV.setVisibility(View.GONE);
            }

            // The row total is ArithUtils.mul of unit price and count, then divided by 100 to two
            // places rounding down, matching the scale of the unit price.
            BigDecimal pricetotal = ArithUtils.mul(new BigDecimal(item.getUnit_price()), new BigDecimal(item.getNum()));
            pricetotal = pricetotal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
            String priceStr;

            // Pay type decides the total label and the unit text: zfb, cash and any unlisted type
            // show the yuan values, coupon shows the raw unit_price, and point shows
            // BigDecimalUtils results with the 分 suffix.
            if (TextUtils.equals("zfb", item.getPay_type())) {
                //支付宝支付
                helper.setText(R.id.tv_order_price_text, "实际金额：")
                        .setText(R.id.tv_order_price, "¥" + pricetotal.toString());
                priceStr = "¥" + price;

            } else if (TextUtils.equals("cash", item.getPay_type())) {
                //现金支付
                helper.setText(R.id.tv_order_price_text, "实际金额：")
                        .setText(R.id.tv_order_price, "¥" + pricetotal.toString());
                priceStr = "¥" + price;

            } else if (TextUtils.equals("coupon", item.getPay_type())) {
                //卡券支付 使用卡券
                helper.setText(R.id.tv_order_price_text, "使用卡券：")
                        .setText(R.id.tv_order_price, item.getUnit_price());
                priceStr = item.getUnit_price();

            } else if (TextUtils.equals("point", item.getPay_type())) {
                //积分支付
                helper.setText(R.id.tv_order_price_text, "实际积分：")
                        .setText(R.id.tv_order_price, BigDecimalUtils.multiply(BigDecimalUtils.fen2yuan(item.getUnit_price()), item.getNum() + "") + "分");
                priceStr = BigDecimalUtils.fen2yuan(item.getUnit_price()) + "分";

            } else {
                helper.setText(R.id.tv_order_price_text, "实际金额：")
                        .setText(R.id.tv_order_price, "¥" + pricetotal.toString());
                priceStr = "¥" + price;
            }

            // For get_type "2" the name line shows item_title and the second line title; otherwise
            // title and repertory.
            helper.setText(R.id.tv_order_time, item.getYmd())
                    .setText(R.id.tv_order_state, item.getStatus())
                    .setText(R.id.tv_order_goods_name, TextUtils.equals("2", mGetType) ? item.getItem_title() : item.getTitle())
                    .setText(R.id.tv_order_repertory, TextUtils.equals("2", mGetType) ? item.getTitle() : item.getRepertory())
                    .setText(R.id.tv_order_goods_price, priceStr)
                    .setText(R.id.tv_order_goods_num, "共" + item.getNum() + "件")
                    .addOnClickListener(R.id.tv_go_pay)
                    .addOnClickListener(R.id.tv_order_state);
        }
    }
}
