/*
 * Shows a paged list of wallet bill entries for one channel and one income-or-expense type, with
 * an optional month filter. initView reads the channel and type from the arguments. Lazy loading,
 * pull-to-refresh, adapter load-more and the month picker all end in loadData, which posts under
 * the tag "wallet_bills". getCommonInfo then fills the header total and date and either replaces
 * or appends rows. The fields page, isLoadMore and mYmd are shared state that each path sets
 * before calling loadData, so those writes must come first.
 */
package com.dalrodex.zmrapp.view.profit;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WalletBillsFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rl_date)
    RelativeLayout rl_date;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private WalletBillsAdapter mAdapter;
    /**
     * 1-based page number sent to the server; both refresh paths reset it to 1 and load-more
     * raises it before requesting.
     */
    private int page = 1;
    /**
     * Tells getCommonInfo whether the reply should be appended (load-more) or replace the list;
     * the path that starts the request sets it, and the reply leaves it unchanged.
     */
    private boolean isLoadMore;
    /**
     * When empty, no channel parameter is sent.
     */
    private String mChannel = "";
    /**
     * Sent as "type"; "1" selects the income label and sum1, any other value selects the expense
     * label and sum2.
     */
    private String sotrType = "1";
    /**
     * Chosen month in yyyyMM form; it stays empty until the picker is used, and while empty the
     * request carries no ymd.
     */
    private String mYmd = "";
    private TimePickerView tpvTime = null;
    /**
     * Turns a picked date into a four-digit year followed by a two-digit month, the form kept in
     * mYmd.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());

    /**
     * The arguments are read back in initView with defaults "" and "1", so a missing argument
     * falls back to those values.
     */
    public static WalletBillsFragment newInstance(String channel, String sotrType) {
        WalletBillsFragment fragment = new WalletBillsFragment();
        Bundle args = new Bundle();
        args.putString("channel", channel);
        args.putString("sotrType", sotrType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_bills;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        if (CommonUtils.getIsWar()) {
            tv_right.setTextColor(getResources().getColor(R.color.app_main_war));
        }
        mChannel = getArguments().getString("channel", "");
        sotrType = getArguments().getString("sotrType", "1");

        // Pull-to-refresh stays on but the layout's own load-more is off; paging comes from the
        // adapter's listener instead, which is why onLoadMore is empty.
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Reloads after 500 ms but keeps mYmd, so a chosen month survives a pull. The
                // indicator is finished as soon as the request is sent, not when the reply
                // arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        loadData();
                        refreshlayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(mLayoutManager);
        mAdapter = new WalletBillsAdapter();
        rvCommonList.setAdapter(mAdapter);
        // On failure getCommonInfo rolls page back, so a retry asks for the same page again.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                loadData();
            }
        }, rvCommonList);
        // Stops the adapter from asking for more pages while the items do not fill the list.
        mAdapter.disableLoadMoreIfNotFullPage();
        View noDataView = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(noDataView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        initTimePicker();
        if (TextUtils.equals("1", sotrType)) {
            tv_left.setText("收益金额(元)：");
        } else {
            tv_left.setText("支出金额(元)：");
        }
        rl_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tpvTime != null) tpvTime.show();
            }
        });
    }

    /**
     * The range runs from the start of 2000 up to now, and the picker opens on the current month;
     * the type flags enable only the year and month wheels.
     */
    private void initTimePicker() {
        Calendar currentTime = Calendar.getInstance(); // 可以对每个时间域单独修改
        Calendar startTime = Calendar.getInstance();
        startTime.set(2000, Calendar.JANUARY, 1);
        Calendar endTime = Calendar.getInstance();
        TimePickerView timePicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Restarts at page 1 with the chosen month as the filter.
                onRefresh(simpleDateFormat.format(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).isDialog(true)
                .setTitleText("选择日期")
                .setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(15)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setDate(currentTime)
                .setRangDate(startTime, endTime)
                .build();
        tpvTime = timePicker;

        // In dialog mode the content is stretched to full width and pinned to the bottom with a
        // bottom animation. getDialog may return null, so each step is guarded.
        Dialog mDialog = timePicker.getDialog();
        if (null != mDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load uses the type and channel from initView with no month filter.
        loadData();
    }

    /**
     * Empty values are left out, so ymd and channel are sent only when set; war mode posts to
     * "War", otherwise to "Wallet", both under one tag.
     */
    private void loadData() {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("page", String.valueOf(page));
        postMap.put("type", sotrType);
        if (!TextUtils.isEmpty(mYmd)) {
            postMap.put("ymd", mYmd);
        }
        if (!TextUtils.isEmpty(mChannel)) {
            postMap.put("channel", mChannel);
        }
        if (CommonUtils.getIsWar()) {
            NetworkUtils.postData(postMap, getPresenter(), "wallet_bills", "War");
        } else {
            NetworkUtils.postData(postMap, getPresenter(), "wallet_bills", "Wallet");
        }
    }

    @Override
    public void getCommonInfo(String responseBody, String mTag) {
        // Replies with any other tag are ignored.
        if (mTag.equals("wallet_bills")) {
            CommonBean commonBean = GsonUtils.jsonToBean(responseBody, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // The date row is hidden until a successful reply and then shows the month the
                // server returns.
                rl_date.setVisibility(View.VISIBLE);
                tv_date.setText(commonBean.getYmd());
                if (TextUtils.equals("1", sotrType)) {
                    tv_right.setText(BigDecimalUtils.format(commonBean.getSum1()));
                } else {
                    tv_right.setText(BigDecimalUtils.format(commonBean.getSum2()));
                }

                // There are four cases: rows on load-more are appended and the load is marked
                // complete; rows on a fresh load replace the list; no rows on load-more marks the
                // end; no rows on a fresh load clears the list so the empty view shows.
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(commonBean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(commonBean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else {
                // On a failed load-more the page counter goes back one. The toast shows the server
                // message, or an empty string if there is none.
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Entry point for the month picker; it resets paging and stores the month so later pulls and
     * load-mores keep the filter.
     */
    public void onRefresh(String selYmd) {
        page = 1;
        isLoadMore = false;
        mYmd = selYmd;
        loadData();
    }

    public class WalletBillsAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public WalletBillsAdapter() {
            super(R.layout.item_wallet_bills);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // setGone shows a view only when the flag is true, so the title and description are
            // hidden when their text is empty. ll_all is forwarded to the child-click listener set
            // in initView.
            helper.setGone(R.id.tv_title, !TextUtils.isEmpty(item.getTag())).setText(R.id.tv_title, item.getTag())
                    .setGone(R.id.tv_desc, !TextUtils.isEmpty(item.getMemo())).setText(R.id.tv_desc, item.getMemo())
                    .setText(R.id.tv_time, item.getYmd()).setText(R.id.tv_price, BigDecimalUtils.format(item.getMoney()))
                    .addOnClickListener(R.id.ll_all);
        }
    }

}
