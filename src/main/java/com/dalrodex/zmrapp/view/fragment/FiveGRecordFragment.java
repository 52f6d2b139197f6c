/*
 * Shows a paged list of "5g_record" entries filtered by the status passed as the "type" argument.
 * Pull-to-refresh resets to page 1 after a 500 ms delay, and the adapter's load-more listener
 * requests the next page. Every response arrives in getCommonInfo, which replaces or appends rows
 * according to isLoadMore. Each row shows order details and a copy button that puts the order's
 * trade number on the clipboard.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FiveGRecordFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * 1-based page sent with each request; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;
    private String mType = "";
    /**
     * Set true by the load-more callback and false by refresh; it decides whether results are
     * appended or replace the list. Its initial false makes the first lazy load replace the list.
     */
    private boolean isLoadMore;
    private MyAdapter mAdapter;

    public static FiveGRecordFragment newInstance(String type) {
        FiveGRecordFragment fragment = new FiveGRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public void onError(String errMsg) {

    }

    @Override
    protected void initView() {
        super.initView();
        mType = getArguments().getString("type", "");

        srlCommonRefresh.setEnableRefresh(true);
        // The layout's own load-more stays off; paging is driven by the adapter's load-more
        // listener instead.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request is posted, so the spinner stops
                // before the response arrives.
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                loadData();
            }
        }, rvCommonList);
        // When the first page does not fill the screen, the adapter does not trigger load-more.
        mAdapter.disableLoadMoreIfNotFullPage();
        View errorView = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(errorView);

        // Only iv_copy fires here, since convert registers child clicks on that view alone.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean info = mAdapter.getData().get(position);
                if (info == null) return;
                if (view.getId() == R.id.iv_copy) {
                    ClipboardUtils.copyText(info.getTrade_no());
                    ToastUtils.showToast("复制成功");
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        // The body holds the page as a string and status set to mType, which is "" when no type
        // argument was given.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("status", mType);
        NetworkUtils.postData(map, getPresenter(), "5g_record", "Business");
    }

    @Override
    public void getCommonInfo(String json, String method) {
        if (method.equals("5g_record")) {
            CommonBean flowBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (flowBean != null && flowBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(flowBean.getList())) {
                    // For example, a page-2 response with ten items is appended and the loading
                    // footer is cleared. An empty page 2 calls loadMoreEnd, which stops further
                    // requests, and an empty refresh result shows the error view.
                    if (isLoadMore) {
                        mAdapter.addData(flowBean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(flowBean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else {
                if (flowBean != null && !TextUtils.isEmpty(flowBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(flowBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
                // A failed load-more lowers page again, say from 3 to 2, so the retry asks for
                // page 3 once more.
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh;
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_fiveg_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CommonListInfoBean item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            Glide.with(mContext).load(item.getIcon()).into(iv_img);
            helper.setText(R.id.tv_name, "下单人:" + item.getTrue_name())
                    .setText(R.id.tv_address, "下单地址:" + item.getAddress())
                    .setText(R.id.tv_ymd, "下单时间:" + item.getYmd())
                    .setText(R.id.tv_trade_no, "订单号:" + item.getTrade_no())
                    .setGone(R.id.tv_reason, !TextUtils.isEmpty(item.getReason()))
                    .setText(R.id.tv_reason, "失败原因:" + item.getReason())
                    .addOnClickListener(R.id.iv_copy);
        }
    }
}
