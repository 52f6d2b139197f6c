/*
 * Shows one tab of the after-sales list: a pull-to-refresh, paged RecyclerView of refund entries,
 * filtered by the status passed to newInstance. loadData sends the page number and the optional
 * status as a refund_list request through the presenter. getCommonInfo takes the reply and
 * replaces the list, appends to it or ends it, depending on isLoadMore. page and isLoadMore are
 * shared state. Refresh and the RefundEvent handler reset them to page 1, the adapter's load-more
 * callback advances page, and a failed load-more steps it back. Tapping an entry opens the
 * submission screen for drafts and the read-only detail screen for any other status.
 */
package com.dalrodex.zmrapp.view.refund;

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
import com.dalrodex.zmrapp.event.RefundEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;

    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * True while the pending request is for a further page. getCommonInfo reads it to choose
     * between appending and replacing.
     */
    private boolean isLoadMore;
    private MyAdapter mAdapter;

    /**
     * Page number sent with each request, starting at 1. It is lowered again when a load-more
     * request fails, so the same page is asked for next time.
     */
    private int page = 1;
    /**
     * Status filter read from the arguments. Empty means all entries.
     */
    private String mStatus = "";

    /**
     * 创建实例
     */
    public static RefundListFragment newInstance(String status) {
        RefundListFragment fragment = new RefundListFragment();
        Bundle bundle = new Bundle();
        // Stored under the key channel, which initView reads back into mStatus.
        bundle.putString("channel", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Needs the arguments set by newInstance. Without them getArguments returns null and this
        // line throws.
        mStatus = getArguments().getString("channel", "");
        //下拉刷新
        srlCommonRefresh.setBackgroundResource(R.color.app_gray_bg);
        srlCommonRefresh.setEnableRefresh(true);
        // The refresh layout's own load-more is off. Paging comes from the adapter's load-more
        // listener instead, which is why onLoadMore below is empty.
        srlCommonRefresh.setEnableLoadMore(false);
        //下拉刷新上拉加载
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Runs after 500 ms. finishRefresh is called right after the request is sent, not
                // when the reply arrives, so the indicator does not follow the network call.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets paging before the request, so getCommonInfo replaces the list
                        // instead of appending.
                        page = 1;
                        isLoadMore = false;

                        loadData();

                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        //RecyclerView列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before loadData so the reply is appended. For example, with page 2 shown,
                // this requests page 3.
                isLoadMore = true;
                page++;
                loadData();
            }
        }, rvCommonList);
        // Holds back the load-more trigger when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        //暂无数据样式
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        // The adapter shows this view whenever its data list is empty, including after a load that
        // returns nothing.
        mAdapter.setEmptyView(view);
        //条目点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, which holds the beans from the
                // replies.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.cv_all:
                        // Entries still in the draft status 待提交 reopen the submission screen.
                        // Every other status opens the read-only detail.
                        if (TextUtils.equals("待提交", bean.getType())) {
                            RefundActivity.startActivity(getActivity(), bean.getId());
                        } else {
                            RefundDetailShowActivity.startActivity(getActivity(), bean.getId());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Runs the first load while page is still 1 and isLoadMore is false.
        super.lazyLoad();
        //查询列表
        loadData();
    }

    /**
     * 数据
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // For example, page 3 with mStatus "2" sends page=3 and status=2, while the unfiltered tab
        // sends only page.
        map.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(mStatus)) {
            map.put("status", mStatus);
        }
        // The flag refund_list comes back as the flag argument of getCommonInfo, which uses it to
        // pick out this reply.
        NetworkUtils.postData(map, getPresenter(), "refund_list", "Refund");
    }

    @Override
    public void getCommonInfo(String result, String flag) {
        hideProgressDialog();
        // Replies with any other flag are ignored by this screen.
        if (flag.equals("refund_list")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // A non-empty page is appended with load-more re-armed, or replaces the list on a
                // fresh load.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(bean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(bean.getList());
                    }
                } else {
                    // An empty page during load-more marks the end, so no further pages are
                    // requested. On a fresh load it clears the list, so the empty view shows.
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                }
            } else {
                // A failed load-more steps page back. For example, a failed page 3 leaves page at
                // 2, and the retry raises it to 3 again.
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                // Shows the server message when there is one, otherwise passes an empty message to
                // the toast helper.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @Override
    public void onError(String result) {

    }

    /**
     * 刷新售后列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefundEvent event) {
        // Same reset as pull-to-refresh but without the delay, so each RefundEvent reloads this
        // tab from page 1.
        page = 1;
        isLoadMore = false;
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initView, so the bus holds no reference to a fragment
        // whose view is gone.
        super.onDestroyView();
        //注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * RecyclerView适配器
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_refund_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            TextView tvType = helper.getView(R.id.tv_type);
            // The status text chooses the badge background and text colour. A type that matches
            // none of the four branches leaves the badge styling unchanged.
            if (TextUtils.equals("已寄回", item.getType())) {
                tvType.setBackgroundResource(R.drawable.r8_10_red_lb_rt);
                helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.app_red));
            } else if (TextUtils.equals("已提交", item.getType())) {
                tvType.setBackgroundResource(R.drawable.r8_10_24cdaa_lb_rt);
                helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.c_24CDAA));
            } else if (TextUtils.equals("已收货", item.getType())) {
                // For 已收货, CommonUtils.getIsWar chooses between the _war drawable and colour and
                // the plain blue ones.
                if (CommonUtils.getIsWar()) {
                    tvType.setBackgroundResource(R.drawable.r8_10_blue_war_lb_rt);
                    helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.app_main_war));
                } else {
                    tvType.setBackgroundResource(R.drawable.r8_10_blue_lb_rt);
                    helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.c_4282FF));
                }
            } else if (TextUtils.equals("待提交", item.getType())) {
                tvType.setBackgroundResource(R.drawable.r8_10_yellow_lb_rt);
                helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.c_FFA600));
            }

            helper.setText(R.id.tv_id, "服务单号：" + item.getId())
                    .setText(R.id.tv_type, item.getType())
                    .setText(R.id.tv_sn, "SN号：" + item.getSn())
                    .addOnClickListener(R.id.cv_all);
        }
    }
}
