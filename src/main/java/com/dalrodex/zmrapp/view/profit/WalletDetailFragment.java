/*
 * Shows a paged list of wallet bill entries for the type and date given at creation, fetched with
 * the "wallet_detail" tag from the "Wallet" module. Pull-to-refresh resets to page 1, and the
 * adapter's load-more listener moves to the next page. Both go through lazyLoad to loadData, which
 * posts the request through the shared presenter. The reply comes back in getCommonInfo, which
 * replaces or appends rows according to isLoadMore, sets the date label, and passes the title to
 * the host activity. The page and isLoadMore fields are shared between these triggers and the
 * reply handler, so each trigger sets them before sending.
 */
package com.dalrodex.zmrapp.view.profit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 钱包-详情
 * </pre>
 */
@Deprecated
public class WalletDetailFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * Date label, filled from the ymd field of each successful reply rather than from the
     * argument.
     */
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Page number sent with each request. It starts at 1, is raised before a load-more request and
     * is stepped back if that request fails.
     */
    private int page = 1;
    private String mType = "";
    private String mYmd = "";
    /**
     * Tells getCommonInfo whether a reply belongs to a load-more, which appends, or to a first
     * load or refresh, which replaces.
     */
    private boolean isLoadMore;
    private WalletBillsAdapter mAdapter;

    /**
     * Packs type and ymd into the arguments Bundle for initView to read back. initView calls
     * getArguments() directly, so the fragment must be created through this method.
     */
    public static WalletDetailFragment newInstance(String type, String ymd) {
        WalletDetailFragment fragment = new WalletDetailFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("ymd", ymd);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_detail;
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();

        mType = getArguments().getString("type", "");
        mYmd = getArguments().getString("ymd", "");

        // The refresh layout handles only pull-to-refresh; paging at the bottom is left to the
        // adapter's load-more listener below.
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay this resets to page 1 in replace mode and sends the
                // request. finishRefresh runs right after sending, so the refresh indicator closes
                // before the reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        lazyLoad();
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
        mAdapter = new WalletBillsAdapter();
        rvCommonList.setAdapter(mAdapter);
        // Load-more raises the page before requesting, e.g. from 1 to 2. getCommonInfo appends on
        // success; on failure it steps back to 1, so a retry asks for page 2 again.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                lazyLoad();
            }
        }, rvCommonList);

        // Keeps the load-more footer from firing while the first page does not fill the list.
        mAdapter.disableLoadMoreIfNotFullPage();
        // Error layout the adapter shows whenever its data list is empty.
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", mType);
        map.put("ymd", mYmd);
        // The "wallet_detail" tag passed here is the apiName that getCommonInfo matches to pick
        // out this reply.
        NetworkUtils.postData(map, getPresenter(), "wallet_detail", "Wallet");
    }

    @Override
    public void getCommonInfo(String json, String apiName) {
        // Replies with any other apiName are ignored.
        if (apiName.equals("wallet_detail")) {
            CommonBean commonFindBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (commonFindBean != null && commonFindBean.isSucceed()) {
                // The title goes to the host activity only when its static instance is available.
                if (WalletDetailActivity.getInstance() != null) {
                    WalletDetailActivity.getInstance().setData(commonFindBean.getTitle());
                }

                tv_left.setText(commonFindBean.getYmd());

                // If the reply has rows, load-more mode appends them and closes the footer, and
                // otherwise they replace the list. If it has none, load-more mode marks the end of
                // paging, and otherwise the list is cleared so the empty view shows.
                if (EmptyUtils.isNotEmpty(commonFindBean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(commonFindBean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(commonFindBean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else {
                // Runs on a failed reply or unparsable JSON. It shows the server message if there
                // is one and otherwise passes an empty string. In load-more mode it also steps the
                // page back and puts the footer into its failed state.
                if (commonFindBean != null && !TextUtils.isEmpty(commonFindBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonFindBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }
    }

    /**
     * Adapter for the bill rows of this screen, built on the item_wallet_bills layout.
     */
    public class WalletBillsAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public WalletBillsAdapter() {
            super(R.layout.item_wallet_bills);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // The title falls back from txt to tag. setGone's flag is the visible state, so the
            // memo line shows only when the memo is non-empty. Clicks on ll_all go to the
            // item-child listener.
            helper.setText(R.id.tv_title, !TextUtils.isEmpty(item.getTxt()) ? item.getTxt() : item.getTag())
                    .setGone(R.id.tv_desc, !TextUtils.isEmpty(item.getMemo()))
                    .setText(R.id.tv_desc, item.getMemo())
                    .setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_price, BigDecimalUtils.format(item.getMoney()))
                    .addOnClickListener(R.id.ll_all);
        }
    }
}
