/*
 * Shows real-time profit totals above a paged list of profit entries, all fetched with one
 * "instant_profits" request to "War". loadData builds the request from three shared fields: page,
 * isLoadMore and mType. The answer arrives in getCommonInfo, which fills the five totals and then
 * either replaces or extends the adapter's list, depending on isLoadMore. Pull-to-refresh, the
 * adapter's load-more callback and the three type tabs each set those fields first and then call
 * loadData, so the fields must be right before every request.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WarProfitsActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_type_all)
    TextView tvTypeAll;
    @BindView(R.id.tv_type_syb)
    TextView tvTypeSyb;
    @BindView(R.id.tv_type_ld)
    TextView tvTypeLd;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;


    /**
     * Holds the entries and also drives paging through its load-more callback; it shows the error
     * layout whenever its data is empty.
     */
    private MyAdapter mAdapter;
    /**
     * One-based page number sent with each request. Refresh and tab changes reset it to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Set by load-more and cleared by refresh and tab changes; getCommonInfo reads it to choose
     * between appending to and replacing the list.
     */
    private boolean isLoadMore; //加载类型
    /**
     * Entry type sent as "type". The values "1", "2" and "3" match the tvTypeAll, tvTypeSyb and
     * tvTypeLd tabs, and setTabType highlights the tab for the current value.
     */
    private String mType = "1";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WarProfitsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTopTitle.setText("实时收益");

        srlCommonRefresh.setEnableRefresh(true);
        // The adapter's load-more listener set below does the paging, so this layout only handles
        // pull-to-refresh.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay the paging state is reset, so the response replaces the
                // list instead of appending to it.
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
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(mLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View view = View.inflate(this, R.layout.common_layout_error, null);
        // Appears whenever the list is empty, including after a refresh or tab change that returns
        // no entries.
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean bean = mAdapter.getData().get(position);
            }
        });

        // Fires when the list is scrolled to its end. page is advanced before loadData so the
        // request asks for the next page, e.g. page 1 becomes 2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                loadData();
            }
        }, rvCommonList);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The first load uses the defaults, page 1 and type "1"; getCommonInfo hides the progress
        // dialog.
        showProgressDialog();
        loadData();
    }

    /**
     * Both parameters are read at call time, so callers must set page and mType before calling.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", mType);
        NetworkUtils.postData(params, getPresenter(), "instant_profits", "War");
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // The dialog is hidden for any action, before the result is checked.
        hideProgressDialog();
        if (action.equals("instant_profits")) {
            CommonBean mBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (mBean.isSucceed()) {
                tvAllMoney.setText(BigDecimalUtils.format(mBean.getAll_money()));
                tvMoney1.setText(BigDecimalUtils.format(mBean.getMoney1()));
                tvMoney2.setText(BigDecimalUtils.format(mBean.getMoney2()));
                tvMoney3.setText(BigDecimalUtils.format(mBean.getMoney3()));
                tvMoney4.setText(BigDecimalUtils.format(mBean.getMoney4()));

                // The tab listeners are attached only after a successful response and are attached
                // again on each later one, so the tabs do not react until the first success. Each
                // tab resets page and isLoadMore so that the first page of the new type replaces
                // the current list.
                tvTypeAll.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mType = "1";
                        setTabType();
                        page = 1;
                        isLoadMore = false;
                        loadData();
                    }
                });
                tvTypeSyb.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mType = "2";
                        setTabType();
                        page = 1;
                        isLoadMore = false;
                        loadData();
                    }
                });
                tvTypeLd.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mType = "3";
                        setTabType();
                        page = 1;
                        isLoadMore = false;
                        loadData();
                    }
                });

                // A non-empty list is appended after load-more and replaces the list otherwise. An
                // empty list after load-more means no further pages, so paging stops; otherwise
                // the list is cleared so the empty view appears.
                if (EmptyUtils.isNotEmpty(mBean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(mBean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(mBean.getList()); //非加载更多，默认刷新，及下拉刷新
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();  //没有新数据了
                    } else {
                        mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }

                }

            } else {
                // On failure the server message is shown; the totals and the list keep their
                // previous values.
                ToastUtils.showCenterToast4Api(mBean.getMsg());
                // A failed load-more rolls page back so the retry asks for the same page: page 2
                // fails, page returns to 1, and the next load-more raises it to 2 again. A failed
                // refresh leaves page at 1.
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }
    }

    /**
     * Gives the tab for mType the white background and main text colour, and gives the other two
     * the blue background and white text. Any value other than "1" or "2" highlights tvTypeLd.
     */
    public void setTabType() {
        if (TextUtils.equals("1", mType)) {
            tvTypeAll.setBackgroundResource(R.drawable.r4_white_null);
            tvTypeAll.setTextColor(getResources().getColor(R.color.app_main_war));
            tvTypeSyb.setBackgroundResource(R.drawable.r4_blue_war);
            tvTypeSyb.setTextColor(getResources().getColor(R.color.app_white));
            tvTypeLd.setBackgroundResource(R.drawable.r4_blue_war);
            tvTypeLd.setTextColor(getResources().getColor(R.color.app_white));
        } else if (TextUtils.equals("2", mType)) {
            tvTypeAll.setBackgroundResource(R.drawable.r4_blue_war);
            tvTypeAll.setTextColor(getResources().getColor(R.color.app_white));
            tvTypeSyb.setBackgroundResource(R.drawable.r4_white_null);
            tvTypeSyb.setTextColor(getResources().getColor(R.color.app_main_war));
            tvTypeLd.setBackgroundResource(R.drawable.r4_blue_war);
            tvTypeLd.setTextColor(getResources().getColor(R.color.app_white));
        } else {
            tvTypeAll.setBackgroundResource(R.drawable.r4_blue_war);
            tvTypeAll.setTextColor(getResources().getColor(R.color.app_white));
            tvTypeSyb.setBackgroundResource(R.drawable.r4_blue_war);
            tvTypeSyb.setTextColor(getResources().getColor(R.color.app_white));
            tvTypeLd.setBackgroundResource(R.drawable.r4_white_null);
            tvTypeLd.setTextColor(getResources().getColor(R.color.app_main_war));
        }
    }

    /**
     * Bound to the back button; closing the activity is its only action.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_war_profits;
    }

    /**
     * Renders one entry per row, showing its name, date and formatted money.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_war_profits);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // The whole row (rl_all) is registered as a child view, so taps on it go to the
            // item-child listener set in initViews.
            helper
                    .setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_ymd, item.getYmd())
                    .setText(R.id.tv_money, BigDecimalUtils.format(item.getMoney()))
                    .addOnClickListener(R.id.rl_all);
        }
    }
}
