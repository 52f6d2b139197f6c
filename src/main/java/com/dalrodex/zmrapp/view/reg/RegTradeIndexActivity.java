package com.dalrodex.zmrapp.view.reg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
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

/**
 * 交易记录
 * One registered merchant's trades (RegListActivity 交易记录), a page at a time, with today's
 * amount and count on top; tv_sx filters by day and a row opens RegTradeDetailActivity. Views and
 * clicks are wired by RegTradeIndexActivity_ViewBinding.
 */
public class RegTradeIndexActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * These fields are package-private and are not set in this class, so code in the same package
     * must assign them before initViews reads them.
     */
    TextView tvTopTitle;
    TextView tvTodayMoney;
    TextView tvTodayCount;
    SmartRefreshLayout srlCommonRefresh;
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;
    /**
     * Replaced in initViews by the "id" extra; if the extra is absent, getStringExtra returns null
     * and that null goes into the request map.
     */
    private String mId = "";
    /**
     * Day filter as yyyy-MM-dd; empty means no filter and "ymd" is left out of the request.
     */
    private String mYmd = "";
    /**
     * One-based page number; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    /**
     * Read when the reply arrives to choose between appending and replacing, so it has to be set
     * before loadData, not after.
     */
    private boolean isLoadMore = false;
    private TimePickerView tpvTime;

    /**
     * The id given here is the only input that picks whose trades are listed.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, RegTradeIndexActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_trade_index;
    }

    @Override
    protected void initViews() {
        mId = getIntent().getStringExtra("id");
        tvTopTitle.setText("交易记录");

        srlCommonRefresh.setEnableRefresh(true);
        // Paging comes from the adapter's load-more listener.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 500 ms, then resets to page 1 and reloads; finishRefresh runs as soon as
                // the request is sent, so the spinner closes before the reply arrives.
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
        });

        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setEmptyView(View.inflate(this, R.layout.common_layout_error, null));
        // Each load-more moves to the next page; for example, page 1 becomes page 2, and if that
        // reply fails getCommonInfo sets it back to 1 so the next attempt asks for page 2 again.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                loadData();
            }
        }, rvCommonList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list; clicks come from the ll_all child that
                // convert registers for each row.
                CommonListInfoBean item = mAdapter.getData().get(position);
                if (item != null) {
                    RegTradeDetailActivity.startActivity(RegTradeIndexActivity.this, item);
                }
            }
        });
        // Built at the end of initViews, so tpvTime is set before any tv_sx click can reach
        // onClick.
        initTimePicker();
    }

    /**
     * Day picker from 2000-01-01 to today; confirming reloads from page 1 for that day.
     */
    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January in Calendar; the hour and minute fields keep the current time, and
        // the picker does not show them.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        tpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked day replaces any earlier filter, and the list restarts at page 1 with
                // a progress dialog, because the old rows are from another day.
                mYmd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                page = 1;
                isLoadMore = false;
                showProgressDialog();
                loadData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setTitleText("")
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .build();
        // When built as a dialog, the picker's container is stretched to full width with no side
        // margins and centered, rather than keeping the library's default placement.
        Dialog mDialog = tpvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvTime.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The first load shows a progress dialog; getCommonInfo hides it when the reply comes
        // back.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        map.put("page", String.valueOf(page));
        // With no day picked, the request carries only id and page.
        if (!TextUtils.isEmpty(mYmd)) {
            map.put("ymd", mYmd);
        }
        // getCommonInfo handles only replies whose action is "merchant_trade_list", so this string
        // and the check there must stay the same.
        NetworkUtils.postData(map, getPresenter(), "merchant_trade_list", "Business");
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // Called before the action check, so a reply for any action closes the dialog.
        hideProgressDialog();
        if (TextUtils.equals("merchant_trade_list", action)) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Today's amount and count are rewritten from every successful reply, including
                // load-more pages.
                tvTodayMoney.setText(bean.getMoney());
                tvTodayCount.setText(bean.getCount());
                // An empty page ends paging; an empty first page clears the list.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(bean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(bean.getList());
                    }
                } else if (isLoadMore) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                // A null bean (unparsable JSON) or a missing message still shows a toast, but with
                // empty text.
                ToastUtils.showCenterToast4Api(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "");
                if (isLoadMore) {
                    // Lowering page undoes the increment made in onLoadMoreRequested; a failed
                    // first load leaves page at 1 and the list unchanged.
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }
    }

    /**
     * Registered through the binding; views other than iv_back and tv_sx fall through and nothing
     * happens.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sx:
                if (tpvTime != null) {
                    tpvTime.show();
                }
                break;
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_reg_trade_index);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Appends "元" to the raw amount string, so the row shows the amount followed by the
            // currency character; a null amount would show as "null元".
            helper.setText(R.id.tv_money, item.getMoney() + "元")
                    .setText(R.id.tv_type, item.getType())
                    .setText(R.id.tv_status, item.getStatus())
                    .setText(R.id.tv_ymd, item.getYmd())
                    .addOnClickListener(R.id.ll_all);
        }
    }
}
