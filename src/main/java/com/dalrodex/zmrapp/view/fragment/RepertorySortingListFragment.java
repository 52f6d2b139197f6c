/*
 * Shows one status-filtered list of stock-sorting orders and loads further pages as the list is
 * scrolled. Requests go through NetworkUtils.postData to the presenter with a type tag
 * ("repertory_list", "repertory_search" or "deal_done"). The reply comes back in
 * getZmrInfoSuccess, which branches on that tag. The shared fields page, isLoadMore and searchText
 * decide the next request: searchText chooses between search and plain listing, and isLoadMore
 * tells the reply handler whether to append to the adapter data or replace it. A row click depends
 * on the status: it opens sort detail, scans a pickup code, or opens order detail.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.RepertorySortingListAdapter;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.IRepertorySortFragmentContract;
import com.dalrodex.zmrapp.entity.RepertorySortBean;
import com.dalrodex.zmrapp.event.SearchPhoneEvent;
import com.dalrodex.zmrapp.event.SortSuccessEvent;
import com.dalrodex.zmrapp.presenter.RepertorySortingFragmentPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.QrCodeScanActivity;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.goods.SnSortDetailActivity;
import com.dalrodex.zmrapp.view.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepertorySortingListFragment extends BaseFragment<RepertorySortingFragmentPresenter> implements IRepertorySortFragmentContract.IMessageActivityView {

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    /**
     * Pages start at 1. The counter is raised before a load-more request and lowered again if that
     * request returns a non-zero code, so the failed page can be requested again.
     */
    private int page = 1;
    /**
     * Set to true only by the adapter's load-more callback and reset to false by each refresh
     * path, so replies to a refresh replace the list instead of appending to it.
     */
    private boolean isLoadMore;
    private RepertorySortingListAdapter mAdapter;
    private int sotrType;  // 列表类型  1未处理  2未提货 3已完成
    /**
     * Written only by SearchPhoneEvent. While it is non-empty, every reload and every next page
     * uses the "repertory_search" request instead of the plain listing.
     */
    private String searchText;

    public static RepertorySortingListFragment newInstance(int sotrType) {
        RepertorySortingListFragment fragment = new RepertorySortingListFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments under the key that initView reads back, so the status survives
        // when the framework recreates the fragment.
        bundle.putInt("sotrType", sotrType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh;
    }

    @Override
    public RepertorySortingFragmentPresenter initPresenter() {
        return RepertorySortingFragmentPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);

        sotrType = getArguments().getInt("sotrType");
        srlCommonRefresh.setBackgroundResource(R.color.app_gray_bg);
        srlCommonRefresh.setEnableRefresh(true);
        // Paging is driven by the adapter's load-more listener below, not by the refresh layout.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms the list resets to page 1 and reloads. finishRefresh runs as soon
                // as the request is posted, not when the reply arrives.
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new RepertorySortingListAdapter(sotrType);

        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                // The page is advanced before lazyLoad, so the request asks for the next page.
                ++page;
                lazyLoad();
            }
        }, rvCommonList); // 上拉加载更多
        // Per BaseQuickAdapter, this stops a load-more request from firing when the loaded rows do
        // not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();

        // 数据为空
        View emptyView = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // position indexes mAdapter.getData(). Status 1 hands the row's order_id and style
                // to SnSortDetailActivity.
                if (sotrType == 1) { // 未处理

                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", mAdapter.getData().get(position).getOrder_id());
                    bundle.putString("style", mAdapter.getData().get(position).getStyle());
                    ActivityTool.skipActivity(mActivity, SnSortDetailActivity.class, bundle);
                } else if (sotrType == 2) { // 未提货
                    PermissionUtils.checkCameraPermission(mActivity, new PermissionUtils.OnPermissionListener() {

                        @Override
                        public void success() {
                            Intent intent = new Intent(mActivity, QrCodeScanActivity.class);
                            Bundle b = new Bundle();
                            b.putString("title", "扫描提货码");
                            intent.putExtras(b);
                            // Request code 101 is the one onActivityResult checks. The fragment's
                            // own startActivityForResult is used, so the result is delivered back
                            // to this fragment.
                            startActivityForResult(intent, 101);
                        }

                        @Override
                        public void failed(String message, boolean never) {
                            if (!TextUtils.isEmpty(message)) {
                                // If the denial comes with an empty message, nothing is shown.
                                UIHelper.showPermissionDialog(mActivity, message);
                            }
                        }
                    });
                } else if (sotrType == 3) { // 已完成

                    OrderDetailActivity.startActivity(mContext, "1",mAdapter.getData().get(position).getOrder_id());
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Chooses the request from searchText alone. The page and isLoadMore values already set by
        // the caller decide which page is fetched and how the reply is merged.
        if (EmptyUtils.isNotEmpty(searchText)) {
            goSearch(searchText);
        } else {
            loadData();
        }
    }

    // 请求列表
    private void loadData() {

        HashMap<String, String> maps = new HashMap<>();
        maps.put("page", String.valueOf(page));
        maps.put("status", String.valueOf(sotrType));
        // The reply comes back in getZmrInfoSuccess tagged "repertory_list".
        NetworkUtils.postData(maps, getPresenter(), "repertory_list");
    }

    @Override
    public void getZmrInfoSuccess(RepertorySortBean data, String type) {
        // The progress dialog is hidden for every reply type before the branching.
        hideProgressDialog();
        if (type.equals("repertory_list")) {

            if (data.getCode() == 0) {

                if (EmptyUtils.isNotEmpty(data.getList())) {

                    // A load-more reply is appended and ends that load-more cycle. A refresh reply
                    // replaces all rows.
                    if (isLoadMore) {

                        mAdapter.addData(data.getList());
                        mAdapter.loadMoreComplete();

                    } else {

                        mAdapter.setNewData(data.getList());
                    }

                } else {

                    // An empty load-more page is read as the end of the data. An empty refresh
                    // clears the list, which shows the empty view set in initView.
                    if (isLoadMore) {

                        mAdapter.loadMoreEnd();

                    } else {

                        mAdapter.setNewData(new ArrayList<RepertorySortBean.ListBean>());
                    }
                }

            } else {
                if (isLoadMore) {
                    // Undoes the increment made before the request, so scrolling again retries the
                    // same page.
                    page--;
                    mAdapter.loadMoreFail();
                }
                ToastUtils.showCenterToast4Api(data.getMsg());
            }

        } else if (type.equals("repertory_search")) {

            // Handled exactly like "repertory_list", so search results page and merge the same
            // way.
            if (data.getCode() == 0) {

                if (EmptyUtils.isNotEmpty(data.getList())) {

                    if (isLoadMore) {

                        mAdapter.addData(data.getList());
                        mAdapter.loadMoreComplete();

                    } else {

                        mAdapter.setNewData(data.getList());
                    }

                } else {

                    if (isLoadMore) {

                        mAdapter.loadMoreEnd();

                    } else {

                        mAdapter.setNewData(new ArrayList<RepertorySortBean.ListBean>());
                    }
                }

            } else {
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                ToastUtils.showCenterToast4Api(data.getMsg());
            }

        } else if (TextUtils.equals(type, "deal_done")) {
            if (data.getCode() == 0) {
                // After the pickup code is accepted, the list reloads from page 1 and keeps any
                // current search.
                onRefresh();
            } else {
                if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    // 搜索
    public void goSearch(String searchPhone) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("page", String.valueOf(page));
        maps.put("status", String.valueOf(sotrType));
        // Same page and status fields as loadData, plus the search term.
        maps.put("search_phone", searchPhone);
        NetworkUtils.postData(maps, getPresenter(), "repertory_search");
    }

    // 刷新
    public void onRefresh() {
        // Same reset as the pull-to-refresh handler, but the request is sent at once and the
        // refresh animation is not touched.
        page = 1;
        isLoadMore = false;
        if (EmptyUtils.isNotEmpty(searchText)) {
            goSearch(searchText);
        } else {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(SortSuccessEvent event) {

        // SortSuccessEvent reloads every list tab that is still registered.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(SearchPhoneEvent event) {

        // An empty search text replaces the previous one, so refreshes go back to the plain
        // listing.
        searchText = event.getSearch_text();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            // Results other than RESULT_OK, and results without an intent, are ignored.
            if (data == null) return;
            if (requestCode == 101) {
                // Reads the scanned text that the scan activity returns under the "SCAN_RESULT"
                // extra.
                String qrCode = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(qrCode)) {
                    // 提交扫描到的提货码
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("code", qrCode);
                    // The reply arrives in getZmrInfoSuccess tagged "deal_done".
                    NetworkUtils.postData(maps, getPresenter(), "deal_done", "Api");
                } else {
                    ToastUtils.showCenterToast4Api("未检测到扫描结果");
                }
            }
        }
    }
}
