/*
 * Shows one type of point-trade list, chosen by the "type" argument, as a paged RecyclerView with
 * pull-to-refresh and adapter-driven load-more. Every request goes through NetworkUtils.postData
 * to the shared CommonPresenter. Every response comes back into getCommonInfo, which tells them
 * apart by method name: "point_trade_list" fills or extends the list, and "point_cancel" triggers
 * a reload from page 1. The fields page and isLoadMore are shared by the refresh, load-more, event
 * and response paths and must be set before loadData is called, because the response handler reads
 * isLoadMore to choose between appending and replacing. Row buttons open detail or deal screens,
 * dial the counterpart, or confirm a refuse or cancel request in a dialog.
 */
package com.dalrodex.zmrapp.view.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.PointListBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分交易
 *
 */

public class PointTradeListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Next page to request, where 1 means the first page. It is incremented before a load-more
     * request and decremented by failLoadMore if that request fails, so a retry asks for the same
     * page.
     */
    private int page = 1;
    private MyAdapter mAdapter;
    /**
     * True while the pending list request is a load-more; getCommonInfo appends when it is true
     * and replaces the data when it is false.
     */
    private boolean isLoadMore;
    /**
     * List type sent as the "type" request parameter. The value "1" also switches row buttons and
     * labels, and it is the only value that reacts to RefreshPointTradeDealEvent.
     */
    private String mType = "";

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Creates the fragment with the list type stored in its arguments, where initView reads it
     * back with an empty-string default.
     */
    public static PointTradeListFragment newInstance(String type){
        PointTradeListFragment fragment = new PointTradeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroyView, so deal-refresh events are received
        // only while the fragment's view exists.
        EventBus.getDefault().register(this);
        mType = getArguments().getString("type","");
        srlCommonRefresh.setEnableRefresh(true);
        // Paging is driven by the adapter's load-more listener below, not by the refresh layout.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay, resets to page 1 as a non-load-more request. finishRefresh
                // runs right after the request is sent, so the spinner stops before the response
                // arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                },500);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page and goes through lazyLoad, so a progress dialog is shown
                // before loading. Example: with page 1 shown, scrolling to the end requests page 2
                // with isLoadMore true.
                isLoadMore = true;
                page++;
                lazyLoad();
            }
        }, rvCommonList);
        mAdapter.disableLoadMoreIfNotFullPage();
        // Shown by the adapter whenever its data list is empty, including after a refresh returns
        // no rows.
        View view = View.inflate(mContext, R.layout.common_layout_error,null);
        mAdapter.setEmptyView(view);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Looks up the tapped row by adapter position and dispatches on which child view
                // was tapped; only the ids registered with addOnClickListener in convert reach
                // this listener.
                final PointListBean.ListBean bean = mAdapter.getData().get(position);
                if(bean!=null){
                    switch (view.getId()){
                        case R.id.tv_detail:
                            PointTradeDetailActivity.startActivity(mActivity, bean);
                            break;
                        case R.id.rb_jjdh:
                            // Asks for confirmation before refusing. On confirm it posts
                            // "point_cancel" with type "1" and the row id, and getCommonInfo
                            // handles the reply.
                            UIHelper.showCommonRightBlueDialog(mActivity, "确认拒绝兑换", "", "确认", "取消", true, new ITwoClickListener() {
                                @Override
                                public void onOneClick(Object o) {
                                    PromptManager.closeCustomDialog();
                                    showProgressDialog();
                                    Map<String,String> map = new HashMap<>();
                                    map.put("type" ,"1");
                                    map.put("id" ,bean.getId());
                                    NetworkUtils.postData(map,getPresenter(),"point_cancel", "Team");
                                }

                                @Override
                                public void onTwoClick(Object o) {
                                    PromptManager.closeCustomDialog();
                                }
                            });
                            break;
                        case R.id.rb_xjdh:
                            PointTradeDealActivity.startActivity(mActivity, bean);
                            break;
                        case R.id.rb_lx:
                            // Dials only when the row carries a phone number.
                            if(!TextUtils.isEmpty(bean.getPhone())){
                                CommonUtils.skipSystemDial(mActivity,bean.getPhone());
                            }
                            break;
                        case R.id.rb_qxdh:
                            // Same request as the refuse flow but with type "2", sent after a
                            // dialog confirming cancellation of the exchange.
                            UIHelper.showCommonRightBlueDialog(mActivity, "确认取消兑换", "", "确认", "取消", true, new ITwoClickListener() {
                                @Override
                                public void onOneClick(Object o) {
                                    PromptManager.closeCustomDialog();
                                    showProgressDialog();
                                    Map<String,String> map = new HashMap<>();
                                    map.put("type" ,"2");
                                    map.put("id" ,bean.getId());
                                    NetworkUtils.postData(map,getPresenter(),"point_cancel", "Team");
                                }

                                @Override
                                public void onTwoClick(Object o) {
                                    PromptManager.closeCustomDialog();
                                }
                            });
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        showProgressDialog();
        loadData();
    }

    /**
     * Posts the current page and list type as "point_trade_list"; the result arrives later in
     * getCommonInfo.
     */
    private void loadData() {
        Map<String,String> map = new HashMap<>();
        map.put("page" ,String.valueOf(page));
        map.put("type" ,mType);
        NetworkUtils.postData(map,getPresenter(),"point_trade_list", "Team");
    }

    @Override
    public void getCommonInfo(String result, String methodName) {
        // The progress dialog is hidden for every response, whichever request it belongs to.
        hideProgressDialog();
        if(methodName.equals("point_trade_list")){
            PointListBean bean = GsonUtils.jsonToBean(result, PointListBean.class);
            if(bean!=null){
                if(bean.isSucceed()){
                    // A non-empty page is appended during load-more and otherwise replaces the
                    // list. An empty page ends load-more, or on a refresh clears the list so the
                    // empty view appears.
                    if(EmptyUtils.isNotEmpty(bean.getList())){
                        if(isLoadMore){
                            mAdapter.addData(bean.getList());
                            mAdapter.loadMoreComplete();
                        }else {
                            mAdapter.setNewData(bean.getList());
                        }
                    }else {
                        if(isLoadMore){
                            mAdapter.loadMoreEnd();
                        }else {
                            mAdapter.setNewData(new ArrayList<>());
                        }
                    }
                }else {
                    // A failed list response rolls back the page advance and marks load-more as
                    // failed, then shows the server message or the default toast.
                    failLoadMore();
                    if(!TextUtils.isEmpty(bean.getMsg())){
                        ToastUtils.showCenterToast4Api(bean.getMsg());
                    }else {
                        ToastUtils.showCenterToast4Api("");
                    }
                }
            }else {
                failLoadMore();
                ToastUtils.showCenterToast4Api("");
            }
        }else if(methodName.equals("point_cancel")){
            PointListBean bean = GsonUtils.jsonToBean(result, PointListBean.class);
            if(bean!=null){
                if(bean.isSucceed()){
                    // After a successful refuse or cancel, the list is reloaded from page 1 so the
                    // row's new status appears.
                    page = 1;
                    isLoadMore = false;
                    showProgressDialog();
                    loadData();
                }else {
                    if(!TextUtils.isEmpty(bean.getMsg())){
                        ToastUtils.showCenterToast4Api(bean.getMsg());
                    }else {
                        ToastUtils.showCenterToast4Api("");
                    }
                }
            }else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshPointTradeDealEvent event) {
        if(TextUtils.equals("1", mType)){
            page = 1;
            isLoadMore = false;
            loadData();
        }
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Undoes a load-more. For example, if page 3 failed, page goes back to 2, so the next
     * load-more asks for page 3 again. A failed refresh leaves page unchanged.
     */
    private void failLoadMore() {
        if(isLoadMore){
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh;
    }


    /**
     * Unregisters only if registered, so unregister is never called for an object that is not
     * registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Row adapter for trade entries; the fragment's mType decides which actions and labels each
     * row shows.
     */
    public class MyAdapter extends BaseQuickAdapter<PointListBean.ListBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_point_trade_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, PointListBean.ListBean item) {
            QMUIRoundButton rb_jjdh = helper.getView(R.id.rb_jjdh);
            QMUIRoundButton rb_xjdh = helper.getView(R.id.rb_xjdh);
            QMUIRoundButton rb_lx = helper.getView(R.id.rb_lx);
            QMUIRoundButton rb_qxdh = helper.getView(R.id.rb_qxdh);

            TextView tv_grqxdhsq = helper.getView(R.id.tv_grqxdhsq);
            TextView tv_detail = helper.getView(R.id.tv_detail);
            // All six action views are hidden first because view holders are recycled; then only
            // those for the row's status are shown. A status matching none of the four leaves them
            // all hidden.
            rb_jjdh.setVisibility(View.GONE);
            rb_xjdh.setVisibility(View.GONE);
            rb_lx.setVisibility(View.GONE);
            rb_qxdh.setVisibility(View.GONE);
            tv_grqxdhsq.setVisibility(View.GONE);
            tv_detail.setVisibility(View.GONE);
            // Redeemed (已兑换) shows contact and detail. Pending (待兑换) shows refuse and deal buttons
            // when mType is "1", and contact and cancel otherwise. Cancelled (已取消) shows only the
            // cancellation note, and refused (已拒绝) shows only contact.
            if(TextUtils.equals("已兑换",item.getStatus())){
                rb_lx.setVisibility(View.VISIBLE);
                tv_detail.setVisibility(View.VISIBLE);
            }else if(TextUtils.equals("待兑换",item.getStatus())){
                if(TextUtils.equals("1",mType)){
                    rb_jjdh.setVisibility(View.VISIBLE);
                    rb_xjdh.setVisibility(View.VISIBLE);
                }else {
                    rb_lx.setVisibility(View.VISIBLE);
                    rb_qxdh.setVisibility(View.VISIBLE);
                }
            }else if(TextUtils.equals("已取消",item.getStatus())){
                tv_grqxdhsq.setVisibility(View.VISIBLE);
            }else if(TextUtils.equals("已拒绝",item.getStatus())){
                rb_lx.setVisibility(View.VISIBLE);
            }

            // When mType is "1" and the row is not yet redeemed, the labels read applicant and
            // points gained; otherwise they read exchange counterpart and points used. The status
            // text uses the main color only while pending.
            helper.setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_user_left, TextUtils.equals("1", mType)&&!TextUtils.equals("已兑换",item.getStatus()) ?"申请掌门人：":"兑换对象：")
                    .setText(R.id.tv_user_right,item.getName()+"("+item.getPhone_hide()+")")
                    .setText(R.id.tv_style,item.getStyle_str())
                    .setText(R.id.tv_points_left,TextUtils.equals("1", mType)&&!TextUtils.equals("已兑换",item.getStatus()) ?"获得积分：":"使用积分：")
                    .setText(R.id.tv_points_right,item.getPoints())
                    .setText(R.id.tv_number,"X"+item.getNum())
                    .setText(R.id.tv_type,item.getStatus())
                    .setTextColor(R.id.tv_type, AppUtils.getColor(TextUtils.equals("待兑换",item.getStatus())? R.color.app_main:R.color.app_black))
                    .addOnClickListener(R.id.rb_jjdh,R.id.rb_xjdh,R.id.rb_lx,R.id.rb_qxdh,R.id.tv_detail);
        }
    }


}
