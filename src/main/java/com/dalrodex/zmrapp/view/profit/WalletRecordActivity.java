/*
 * Shows a paged list of money records with a total amount above it. initDatas sends the first
 * request, pull-to-refresh restarts at page 1, and the adapter's load-more callback asks for the
 * next page; all three go through loadData, which posts to the shared presenter under the
 * "wallet_record" tag. getCommonInfo receives the reply and uses the shared page and isLoadMore
 * fields to replace the list, append to it, end paging, or roll the page back after a failure. An
 * optional channel passed at launch is sent with every request.
 */
package com.dalrodex.zmrapp.view.profit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WalletRecordActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.civ_bank_icon)
    CircleImageView civBankIcon;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Set by whichever path started the current request: true for adapter load-more, false for
     * refresh. getCommonInfo reads it to decide between appending and replacing.
     */
    private boolean isLoadMore;
    private MyAdapter mAdapter;
    /**
     * One-based page number sent with each request. It is incremented before a load-more request
     * and decremented again if that request fails.
     */
    private int page = 1;
    private String mChannel = "";

    public static void startActivity(Context context, String channel) {
        Intent intent = new Intent(context, WalletRecordActivity.class);
        // The key must match the one initViews reads back.
        intent.putExtra("tag_channel", channel);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_record;
    }

    @Override
    protected void initViews() {
        if (CommonUtils.getIsWar()) {
            rlBank.setBackgroundResource(R.drawable.r8_blue_war_null);
            civBankIcon.setImageResource(R.mipmap.ic_yhk_blue_war);
        }

        // Null when the activity was started without the extra; loadData then leaves the channel
        // parameter out.
        mChannel = getIntent().getStringExtra("tag_channel");
        tvTopTitle.setText("提现记录");

        srlCommonRefresh.setEnableRefresh(true);
        // Paging is driven by the adapter's load-more listener below, so the refresh layout's own
        // load-more stays off and its onLoadMore is empty.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay the request restarts from page 1 in replace mode.
                // finishRefresh runs right after the request is sent, so the spinner stops before
                // the reply arrives.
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(linearLayoutManager);

        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                // Example: with page 2 loaded this asks for page 3; if the reply fails,
                // getCommonInfo sets page back to 2.
                page = page + 1;
                loadData();
            }
        }, rvCommonList);
        // Stops the adapter from asking for more rows when the first page does not fill the
        // screen.
        mAdapter.disableLoadMoreIfNotFullPage();

        View notDataView = View.inflate(this, R.layout.common_layout_error, null);
        // The adapter shows this view while its data list is empty, including after a refresh that
        // returns no rows.
        mAdapter.setEmptyView(notDataView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Only this first load shows the dialog; getCommonInfo hides it on any reply.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(mChannel)) {
            params.put("channel", mChannel);
        }
        // getCommonInfo only handles replies whose api argument equals this same tag.
        NetworkUtils.postData(params, getPresenter(), "wallet_record", "Wallet");
    }

    @Override
    public void getCommonInfo(String data, String api) {
        hideProgressDialog();
        if (api.equals("wallet_record")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The total is rewritten on every successful page, not just the first.
                tvAllMoney.setText("¥" + BigDecimalUtils.format(bean.getAll_money()));
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(bean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(bean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        // An empty page during load-more marks the end of paging, and page keeps
                        // its incremented value.
                        mAdapter.loadMoreEnd();
                    } else {
                        // An empty first page clears the list so that the empty view appears.
                        mAdapter.setNewData(new ArrayList());
                    }
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // Called with an empty message when the reply could not be parsed or carried no
                // message.
                ToastUtils.showCenterToast4Api("");
            }
            // Runs after the toast for any failed load-more, so the next attempt asks for the same
            // page again; loadMoreFail lets the adapter offer a retry.
            if ((bean == null || !bean.isSucceed()) && isLoadMore) {
                page = page - 1;
                mAdapter.loadMoreFail();
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_wallet_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Each row shows the amount with a currency sign before it and a unit after it, plus
            // description, type and time. The type colour follows CommonUtils.getIsWar(). Clicks
            // on rl_all are passed to the child-click listener set in initViews.
            helper.setText(R.id.tv_money, "¥" + BigDecimalUtils.format(item.getMoney()) + "元")
                    .setText(R.id.tv_desc, item.getDesc())
                    .setText(R.id.tv_type, item.getType())
                    .setTextColor(R.id.tv_type, AppUtils.getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main))
                    .setText(R.id.tv_time, item.getYmd())
                    .addOnClickListener(R.id.rl_all);
        }
    }
}
