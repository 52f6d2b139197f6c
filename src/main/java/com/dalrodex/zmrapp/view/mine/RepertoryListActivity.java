/*
 * Lists records page by page, grouped by date. initDatas requests page 1 with the tag
 * repertory_in_list, pull-to-refresh resets to page 1, and the adapter's load-more callback asks
 * for the next page. Replies arrive in getZmrInfoSuccess, which uses isLoadMore to decide whether
 * to append or replace. Each page passes through dealData, which turns the flat record list into
 * groups of consecutive records sharing one getYmd value. page and isLoadMore are shared by every
 * request path and are set before loadData runs.
 */
package com.dalrodex.zmrapp.view.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.RepertoryYmdListAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IRepertoryActivityContract;
import com.dalrodex.zmrapp.entity.RepertoryListBean;
import com.dalrodex.zmrapp.entity.RepertoryYmdListBean;
import com.dalrodex.zmrapp.presenter.RepertoryListActivityPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 库存列表
 */
public class RepertoryListActivity extends BaseMvpActivity<RepertoryListActivityPresenter> implements IRepertoryActivityContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.etSearchContent)
    EditText mEtSearchContent;
    @BindView(R.id.rl_top_search)
    RelativeLayout mRlTopSearch;
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.rv_repertory_list)
    RecyclerView mRvRepertoryList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    /**
     * Holds date groups built by dealData rather than raw records, and also triggers load-more
     * through its listener.
     */
    private RepertoryYmdListAdapter mRepertoryYmdListAdapter;
    /**
     * One-based page number sent as the page parameter. It is reset to 1 on refresh, raised before
     * each load-more, and lowered again when a load-more reply has a non-zero code.
     */
    private int page = 1;
    /**
     * Set before each request so the reply handler knows whether to append to the list or replace
     * it.
     */
    private boolean isLoadMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repertory_list;
    }

    @Override
    protected RepertoryListActivityPresenter createPresenter() {
        return RepertoryListActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("入库记录");
        mRlTopSearch.setVisibility(View.GONE);
        mEtSearchContent.setHint("请输入调拨单号");
        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSrlRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more comes from the adapter's listener further down, so the refresh layout only
        // handles pull-down.
        mSrlRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 500 ms delay the list restarts from page 1, and finishRefresh closes the
                // indicator once the request is posted, not when the reply arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        page = 1;
                        loadData();
                        refreshlayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        mRepertoryYmdListAdapter = new RepertoryYmdListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvRepertoryList.setLayoutManager(linearLayoutManager);
        mRvRepertoryList.setAdapter(mRepertoryYmdListAdapter);

        mRepertoryYmdListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before loadData so the request asks for the next page, for
                // example going from 1 to 2 after the first screen.
                isLoadMore=true;
                page++;
                loadData();
            }
        }, mRvRepertoryList);

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // The tag must match the one tested in getZmrInfoSuccess, and replies under any other tag
        // are ignored.
        NetworkUtils.postData(map, getPresenter(), "repertory_in_list");
    }

    @Override
    public void getZmrInfoSuccess(RepertoryListBean bean, String tag) {
        if (tag.equals("repertory_in_list")) {
            if (bean.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    if (isLoadMore){
                        mRepertoryYmdListAdapter.addData(dealData(bean.getList()));
                        mRepertoryYmdListAdapter.loadMoreComplete();
                    }else{
                        mRepertoryYmdListAdapter.setNewData(dealData(bean.getList()));
                    }
                } else {
                    // An empty page during load-more marks the end of the data, while an empty
                    // first page clears whatever the list showed.
                    if (isLoadMore){
                        mRepertoryYmdListAdapter.loadMoreEnd();
                    }else{
                        mRepertoryYmdListAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
                // Only a failed load-more steps the page back, so the next scroll retries the same
                // page, while a failed refresh keeps the old rows.
                if (isLoadMore){
                    page--;
                    mRepertoryYmdListAdapter.loadMoreFail();
                }
            }
        }
    }

    /**
     * Groups only consecutive records: a new group starts whenever getYmd differs from the
     * previous record's value, and the finished group is added when the next one starts. For
     * getYmd values A, A, B, items 0 and 1 go into group A, A is added when B appears at index 2,
     * and B is added at the last index, giving two groups. A, B, A gives three, and an empty list
     * gives an empty result.
     */
    private List<RepertoryYmdListBean> dealData(List<RepertoryListBean.ListBean> list) {
        List<RepertoryYmdListBean> ymdList = new ArrayList<>();//需要传递数组
        RepertoryYmdListBean ymdListBean = null;
        List<RepertoryListBean.ListBean> beans = null;
        String oldTime = "";
        String ymdTime="";
        for (int i = 0; i < list.size(); i++) {
            //连续保留时间
            if (!oldTime.equals(list.get(i).getYmd())) {
                if (ymdListBean != null) {
                    ymdListBean.setYmdTime(ymdTime);
                    ymdListBean.setList(beans);
                    ymdList.add(ymdListBean);
                }

                ymdListBean = new RepertoryYmdListBean();
                List<String> arrStr = new ArrayList<>();//临时缓存时间
                beans = new ArrayList<>();
                ymdTime = list.get(i).getYmd();

                arrStr.add(ymdTime);
                beans.add(list.get(i));

                // No later record will add the open group after the last index, so it is added
                // here, and the else branch repeats this check for the same reason.
                if (i == list.size() - 1) {
                    ymdListBean.setYmdTime(ymdTime);
                    ymdListBean.setList(beans);
                    ymdList.add(ymdListBean);
                }
                oldTime = ymdTime;
            } else {
                beans.add(list.get(i));

                if (i == list.size() - 1) {
                    ymdListBean.setYmdTime(ymdTime);
                    ymdListBean.setList(beans);
                    ymdList.add(ymdListBean);
                }
            }

        }
        return ymdList;
    }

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
