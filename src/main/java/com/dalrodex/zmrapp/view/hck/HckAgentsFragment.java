/*
 * A pull-to-refresh list of one team's members of one type, with accept, reject and delete actions
 * on each row. newInstance stores the type and team id as arguments, which initView reads back
 * before it wires up the refresh layout, adapter and row clicks and posts the first hck_agents
 * request. Every response arrives in getCommonInfo and is routed by its action string. A
 * successful member change asks the host HckAgentsActivity, found through its static getInstance,
 * to reload both pages. When the accept reply carries its flag, the host is closed instead. The
 * row layout depends on mType.
 */
package com.dalrodex.zmrapp.view.hck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.BaseBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * One page of team members filtered by mType ("1" or "2"). Responses are told apart only by their
 * action string.
 */
public class HckAgentsFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Either "1" or "2" when built through newInstance. It is sent as the request's "type" and
     * decides row layout and which host setter receives the count.
     */
    private String mType = "";

    private String mTeamId = "";

    private WalletBillsAdapter mAdapter;

    public static HckAgentsFragment newInstance(String type, String teamId) {
        HckAgentsFragment fragment = new HckAgentsFragment();

        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("team_id", teamId);

        fragment.setArguments(arguments);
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

        // Arguments exist only when the fragment was created through newInstance. A missing key
        // falls back to "".
        mType = getArguments().getString("type", "");
        mTeamId = getArguments().getString("team_id", "");

        srlCommonRefresh.setEnableRefresh(true);
        // Load-more is off, so only the pull-down gesture triggers the listener.
        srlCommonRefresh.setEnableLoadMore(false);

        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms, lazyLoad runs and the refresh indicator is closed, whether or not
                // any request has returned.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lazyLoad();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        rvCommonList.setBackgroundResource(R.color.app_white);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(layoutManager);

        mAdapter = new WalletBillsAdapter();
        rvCommonList.setAdapter(mAdapter);
        // 无数据显示占位图
        View errorView = View.inflate(mContext, R.layout.common_layout_error, null);
        // The placeholder shows whenever the adapter's data is empty, including after an empty or
        // unsuccessful list reply clears the rows.
        mAdapter.setEmptyView(errorView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which setNewData replaces on
                // each list reply.
                CommonListInfoBean item = mAdapter.getData().get(position);
                if (item != null) {
                    // All three actions post the same team_id and agent_id pair and differ only in
                    // the action string that getCommonInfo matches. ll_all clicks also land here
                    // and reach the default branch.
                    switch (view.getId()) {
                        case R.id.iv_left:
                            // 接受
                            showProgressDialog();

                            Map<String, String> leftMap = new HashMap<>();
                            leftMap.put("team_id", mTeamId);
                            leftMap.put("agent_id", item.getId());
                            NetworkUtils.postData(leftMap, getPresenter(), "hck_agent_accept", "Hck");
                            break;
                        case R.id.iv_right:
                            // 拒绝
                            showProgressDialog();

                            Map<String, String> map = new HashMap<>();
                            map.put("team_id", mTeamId);
                            map.put("agent_id", item.getId());
                            NetworkUtils.postData(map, getPresenter(), "hck_agent_reject", "Hck");
                            break;
                        case R.id.tv_del:
                            // 删除
                            showProgressDialog();

                            Map<String, String> delMap = new HashMap<>();
                            delMap.put("team_id", mTeamId);
                            delMap.put("agent_id", item.getId());
                            NetworkUtils.postData(delMap, getPresenter(), "hck_agent_drop", "Hck");
                            break;
                        default:
                    }
                }
            }
        });

        // Each page requests its list as soon as its view is built. With the host's offscreen
        // limit, both pages load at once.
        loadData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

    }

    private void loadData() {
        // The dialog is closed in getCommonInfo when the reply arrives.
        showProgressDialog();

        Map<String, String> map = new HashMap<>();
        map.put("team_id", mTeamId);
        map.put("type", mType);
        NetworkUtils.postData(map, getPresenter(), "hck_agents", "Hck");
    }

    @Override
    public void getCommonInfo(String jsonString, String action) {
        // Hidden for every action, including actions this page does not handle.
        hideProgressDialog();

        if (action.equals("hck_agents")) {
            CommonBean resultBean = GsonUtils.jsonToBean(jsonString, CommonBean.class);
            if (resultBean != null && resultBean.isSucceed()) {
                // The count is passed to the host as a string, so a list of 3 members sends "3".
                // Type "1" goes to setLeftData and any other type to setRightData.
                if (EmptyUtils.isNotEmpty(resultBean.getList())) {
                    if (HckAgentsActivity.getInstance() != null) {
                        if (TextUtils.equals("1", mType)) {
                            HckAgentsActivity.getInstance().setLeftData(resultBean.getList().size() + "");
                        } else {
                            HckAgentsActivity.getInstance().setRightData(resultBean.getList().size() + "");
                        }
                    }

                    mAdapter.setNewData(resultBean.getList());
                } else {
                    if (HckAgentsActivity.getInstance() != null) {
                        if (TextUtils.equals("1", mType)) {
                            HckAgentsActivity.getInstance().setLeftData("0");
                        } else {
                            HckAgentsActivity.getInstance().setRightData("0");
                        }
                    }

                    // An empty list replaces the old rows, so the empty view shows instead of
                    // stale members.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                // Failures show the server message when there is one, otherwise an empty-string
                // toast. The current rows are left as they are.
                if (resultBean != null && !TextUtils.isEmpty(resultBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(resultBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (action.equals("hck_agent_accept")) {
            CommonBean resultBean = GsonUtils.jsonToBean(jsonString, CommonBean.class);
            if (resultBean != null && resultBean.isSucceed()) {
                // With the flag set, the host screen closes and RefreshHckRecordEvent goes to any
                // EventBus subscribers. Without it, setRefresh reloads both pages, this one
                // included.
                if (resultBean.isFlag()) {
                    // 关闭当前界面，通知刷新记录
                    if (HckAgentsActivity.getInstance() != null) {
                        HckAgentsActivity.getInstance().finish();
                    }

                    EventBus.getDefault().post(new RefreshHckRecordEvent());
                } else {
                    // 刷新
                    if (HckAgentsActivity.getInstance() != null) {
                        HckAgentsActivity.getInstance().setRefresh();
                    }
                }
            } else {
                if (resultBean != null && !TextUtils.isEmpty(resultBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(resultBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (action.equals("hck_agent_reject")) {
            // Reject and drop replies are parsed as BaseBean, since only the success state and
            // message are read.
            BaseBean resultBean = GsonUtils.jsonToBean(jsonString, BaseBean.class);
            if (resultBean != null && resultBean.isSucceed()) {
                // 刷新
                if (HckAgentsActivity.getInstance() != null) {
                    HckAgentsActivity.getInstance().setRefresh();
                }
            } else {
                if (resultBean != null && !TextUtils.isEmpty(resultBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(resultBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (action.equals("hck_agent_drop")) {
            BaseBean resultBean = GsonUtils.jsonToBean(jsonString, BaseBean.class);
            if (resultBean != null && resultBean.isSucceed()) {
                // 刷新
                if (HckAgentsActivity.getInstance() != null) {
                    HckAgentsActivity.getInstance().setRefresh();
                }
            } else {
                if (resultBean != null && !TextUtils.isEmpty(resultBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(resultBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @Override
    public void onError(String errorCode) {

    }

    /**
     * Called by the host's setRefresh. It re-posts hck_agents with the type and team id read in
     * initView.
     */
    public void onRefresh() {
        loadData();
    }

    /**
     * Inner, not static, so convert can read the fragment's mType.
     */
    public class WalletBillsAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public WalletBillsAdapter() {
            super(R.layout.item_hck_agents);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CommonListInfoBean item) {
            SwipeMenuLayout smlDel = (SwipeMenuLayout) helper.getView(R.id.sml_del);
            CircleImageView ivAvatar = (CircleImageView) helper.getView(R.id.civ_avatar);

            // Glide loads only a non-empty avatar value; otherwise the image is cleared.
            if (EmptyUtils.isNotEmpty(item.getAvatar())) {
                Glide.with(mContext).load(item.getAvatar()).into(ivAvatar);
            } else {
                Glide.with(mContext).clear(ivAvatar);
            }

            // In this adapter library the boolean passed to setGone means "visible". Type "1" rows
            // can therefore swipe open the delete button and hide the accept and reject icons.
            // Other types cannot swipe and show both icons.
            if (TextUtils.equals("1", mType)) {
                // 可删除
                smlDel.setSwipeEnable(true);

                helper.setGone(R.id.iv_left, false).setGone(R.id.iv_right, false);
            } else {
                // 无删除
                smlDel.setSwipeEnable(false);

                helper.setGone(R.id.iv_left, true).setGone(R.id.iv_right, true);
            }

            // The title joins the name and share code with two spaces. A joint_times of 3 gives
            // the description "参营3次". The registered child ids route taps to the listener set in
            // initView.
            helper.setText(R.id.tv_title, item.getTrue_name() + "  " + item.getShare_code())
                    .setText(R.id.tv_desc, "参营" + item.getJoint_times() + "次")
                    .addOnClickListener(R.id.ll_all, R.id.iv_left, R.id.iv_right, R.id.tv_del);
        }
    }
}
