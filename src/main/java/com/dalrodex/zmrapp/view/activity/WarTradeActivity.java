/*
 * Shows the live-trade screen: three money totals plus a paged list of trade records, filtered by
 * a category tab pair and a type tab triple. loadData posts the current page, cate and type to the
 * "instant_trade" action through NetworkUtils and the presenter, and the reply comes back in
 * getCommonInfo, which fills the totals and either replaces or appends the list. The fields page,
 * isLoadMore, mCate and mType are shared by every listener, loadData and the adapter. initViews
 * must run before initDatas, because the first load needs the bound views and the adapter. The tab
 * click listeners are attached only after a successful reply.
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
import java.util.List;
import java.util.Map;

/**
 * 实时交易
 */
public class WarTradeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * ButterKnife fills these fields through the generated binding class when bind runs in
     * initViews. They are null before that call, and they must stay non-private so the binding
     * class can assign them.
     */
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
    @BindView(R.id.tv_team_money)
    TextView tvTeamMoney;
    @BindView(R.id.tv_self_money)
    TextView tvSelfMoney;
    @BindView(R.id.tv_cate_td)
    TextView tvCateTd;
    @BindView(R.id.tv_cate_gr)
    TextView tvCateGr;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;
    /**
     * Tells getCommonInfo whether a reply belongs after the current rows (true) or replaces them
     * (false); every request path sets it before calling loadData.
     */
    private boolean isLoadMore;
    /**
     * Page number sent to the server, starting at 1. A load-more raises it before the request, and
     * a failed load-more lowers it again, so the same page is asked for on the next scroll.
     */
    private int page = 1;
    /**
     * Category sent as "cate", "1" or "2". MyAdapter also reads it while binding rows, so row
     * labels follow the current value.
     */
    private String mCate = "1";
    /**
     * Type sent as "type", "1", "2" or "3", one value per type tab.
     */
    private String mType = "1";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WarTradeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        // The activity uses the shared presenter instance instead of creating its own.
        return CommonPresenter.getInstance();
    }


    @Override
    protected void initViews() {
        // Must come before any use of the bound fields below.
        ButterKnife.bind(this);
        mTvTopTitle.setText("实时交易");
        srlCommonRefresh.setEnableRefresh(true);
        // Load-more on the refresh layout stays off, which is why onLoadMore is empty. Paging
        // comes from the adapter's load-more listener set further down.
        srlCommonRefresh.setEnableLoadMore(false);

        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms, resets to page 1 in replace mode and reloads. finishRefresh is
                // called right after loadData is issued, not from getCommonInfo.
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The adapter shows this view whenever its data is empty, for example after a first page
        // that returns no items.
        View emptyView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean bean = mAdapter.getData().get(position);
            }
        });
        // Fires when the list is scrolled to its end. Example: with page 1 shown, page becomes 2
        // and the reply is appended because isLoadMore is true.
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
        // The dialog is hidden at the start of getCommonInfo.
        showProgressDialog();
        loadData();
    }


    /**
     * 加载列表内容
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("cate", mCate);
        map.put("type", mType);
        // The reply reaches getCommonInfo with action "instant_trade".
        NetworkUtils.postData(map, getPresenter(), "instant_trade", "War");
    }


    @Override
    public void getCommonInfo(String json, String action) {
        // Hidden for every action, before the action is checked.
        hideProgressDialog();
        if (action.equals("instant_trade")) {
            CommonBean modle = GsonUtils.jsonToBean(json, CommonBean.class);
            if (modle != null && modle.isSucceed()) {
                // The totals are rewritten on every successful reply, load-more pages included.
                tvAllMoney.setText(BigDecimalUtils.format(modle.getAll_money()));
                tvTeamMoney.setText(BigDecimalUtils.format(modle.getTeam_money()));
                tvSelfMoney.setText(BigDecimalUtils.format(modle.getSelf_money()));


                // These tab listeners are set again on each successful reply, so the tabs do
                // nothing until the first one arrives. Each handler stores its filter value,
                // restyles its tab group, goes back to page 1 in replace mode and reloads.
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
                tvCateTd.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mCate = "1";
                        setTabCate();
                        page = 1;
                        isLoadMore = false;
                        loadData();
                    }
                });
                tvCateGr.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mCate = "2";
                        setTabCate();
                        page = 1;
                        isLoadMore = false;
                        loadData();
                    }
                });


                // Four cases. Items on load-more are appended and paging continues. Items on a
                // fresh load replace the list. No items on load-more end paging through
                // loadMoreEnd. No items on a fresh load set an empty list, so the empty view
                // appears.
                if (EmptyUtils.isNotEmpty(modle.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(modle.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(modle.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        List<CommonListInfoBean> list = new ArrayList<>();
                        mAdapter.setNewData(list);
                    }
                }
            } else {
                // On failure only a load-more rolls back. For example, a failed page 3 sets page
                // back to 2 and marks the load as failed, so scrolling retries page 3. A failed
                // fresh load keeps the rows already shown.
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                // Shows the server message when one exists, otherwise the toast is called with an
                // empty string.
                if (modle != null && !TextUtils.isEmpty(modle.getMsg())) {
                    ToastUtils.showCenterToast4Api(modle.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }


    /**
     * The selected type tab gets the r4_white_null background with the app_main_war text color,
     * and the others get r4_blue_war with white text. Any mType other than "1" or "2" selects the
     * third tab.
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
     * Same styling rule for the two category tabs. Any mCate other than "1" selects the second
     * tab.
     */
    public void setTabCate() {
        if (TextUtils.equals("1", mCate)) {
            tvCateTd.setBackgroundResource(R.drawable.r4_white_null);
            tvCateTd.setTextColor(getResources().getColor(R.color.app_main_war));
            tvCateGr.setBackgroundResource(R.drawable.r4_blue_war);
            tvCateGr.setTextColor(getResources().getColor(R.color.app_white));
        } else {
            tvCateTd.setBackgroundResource(R.drawable.r4_blue_war);
            tvCateTd.setTextColor(getResources().getColor(R.color.app_white));
            tvCateGr.setBackgroundResource(R.drawable.r4_white_null);
            tvCateGr.setTextColor(getResources().getColor(R.color.app_main_war));
        }
    }

    /**
     * Binds CommonListInfoBean rows to item_war_trade. convert reads the outer mCate, so the
     * labels follow the category active at bind time.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_war_trade);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CommonListInfoBean item) {
            // Category "1" uses the team title and the agent-name label, any other value uses the
            // personal ones. The level row is shown only when mCate is "2". ll_all is registered
            // so taps on it reach the item-child listener set in initViews.
            helper.setText(R.id.tv_title, TextUtils.equals("1", mCate) ? "今日团队交易" : "今日个人交易")
                    .setText(R.id.tv_name_left, TextUtils.equals("1", mCate) ? "代理商名称" : "姓名")
                    .setText(R.id.tv_true_name, item.getTrue_name())
                    .setText(R.id.tv_money, BigDecimalUtils.format(item.getMoney()))
                    .setText(R.id.tv_ymd, item.getYmd())
                    .setText(R.id.tv_order_id, item.getOrder_id())
                    .setGone(R.id.rl_level, !TextUtils.equals("2", mCate))
                    .setText(R.id.tv_level, item.getLevel())
                    .addOnClickListener(R.id.ll_all);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_war_trade;
    }

    /**
     * The back arrow closes the screen; ButterKnife routes it here through the binding class.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
