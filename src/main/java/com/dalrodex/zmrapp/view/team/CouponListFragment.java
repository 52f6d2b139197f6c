/*
 * Pages coupons of one type from the server into a RecyclerView, with pull-to-refresh and
 * adapter-driven load-more. The refresh listener sets page to 1 and isLoadMore to false before
 * calling lazyLoad. The adapter's load-more listener sets isLoadMore to true and increments page
 * first. loadData sends page and type under the "coupon_list" key. The reply arrives in
 * getCommonInfo, which reads isLoadMore to decide whether to replace or append rows. On a failed
 * load-more it moves page back one step. Each row shows icon, title, time and SN, with a button
 * that copies the SN.
 */
package com.dalrodex.zmrapp.view.team;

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
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CouponListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private int page = 1;
    private boolean isLoadMore;
    private MyAdapter mAdapter;
    /**
     * Holds the type argument sent with every request; "1" is used when the argument carries no
     * type.
     */
    private String mType = "1";

    public static CouponListFragment newInstance(String type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh_nobg;
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments() is only non-null when the fragment was created through newInstance, so
        // other construction paths fail here.
        mType = getArguments().getString("type", "1");
        srlCommonRefresh.setEnableRefresh(true);
        // The refresh layout's own load-more stays off because paging is driven by the adapter's
        // load-more listener instead.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs after a 500 ms delay, and finishRefresh is called as soon as
                // lazyLoad returns, whatever the response turns out to be.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting both fields makes the next response replace the list instead
                        // of appending to it.
                        page = 1;
                        isLoadMore = false;
                        lazyLoad();
                        refreshlayout.finishRefresh();
                    }
                }, 500);


            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isLoadMore is set before the request is sent, so the reply appends; for example,
                // page goes from 1 to 2 and page 2 is requested.
                isLoadMore = true;
                page++;
                lazyLoad();
            }
        }, rvCommonList);
        // When the first page does not fill the screen, load-more is switched off, so a short list
        // does not trigger an extra request.
        mAdapter.disableLoadMoreIfNotFullPage();


        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        // This error layout is shown whenever the adapter holds no rows, for example after
        // setNewData with an empty list.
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

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", mType);
        // Posts the page/type map under the "coupon_list" key; the result comes back through
        // getCommonInfo with that same type string.
        NetworkUtils.postData(map, getPresenter(), "coupon_list", "Team");
    }

    @Override
    public void getCommonInfo(String json, String type) {
        // Replies for other request types are ignored here.
        if (type.equals("coupon_list")) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    // Appends on load-more and ends the loading footer; on refresh or first load,
                    // replaces the rows.
                    if (isLoadMore) {
                        mAdapter.addData(bean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(bean.getList());
                    }
                } else {
                    //空数据处理
                    if (isLoadMore) {
                        // An empty page during load-more marks the end of data. An empty first
                        // page clears the list, which brings up the empty view.
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
                // Only a failed load-more is rolled back, for example page 3 back to 2, so a retry
                // asks for the same page. A failed refresh leaves the shown rows untouched.
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }

        }
    }

    @Override
    public void onError(String error) {

    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_coupon_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            if (EmptyUtils.isNotEmpty(item.getIcon())) {
                Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_img));
            } else {
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_img));
            }
            // A new listener is attached each time a row is bound, so it copies the SN of the item
            // currently shown in that row.
            helper.getView(R.id.ll_copy).setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    ClipboardUtils.copyText(item.getSn());
                    ToastUtils.showToast("复制成功");

                }
            });


            // rl_all is registered as a child click, which reaches the adapter's
            // onItemChildClickListener set in initView.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_time, "获得时间: " + item.getYmd())
                    .setText(R.id.tv_sn, "SN: " + item.getSn())
                    .addOnClickListener(R.id.rl_all);

        }


    }
}
