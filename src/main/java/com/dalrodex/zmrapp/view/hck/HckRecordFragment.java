/*
 * Shows a paged list of team records of one type, given in the arguments, inside a pull-to-refresh
 * list, and handles the actions on each card. Every request goes out through NetworkUtils.postData
 * with a request-type tag. Every answer comes back to getCommonInfo, which branches on that tag:
 * "hck_record" fills or extends the list, "hck_score" and "hck_share" open a screen for one team,
 * and "hck_save_edit" reloads from page one. The fields page, isLoadMore, teamTitle and teamId
 * carry state from a request to its answer, so they must be set before the request whose answer
 * reads them.
 */
package com.dalrodex.zmrapp.view.hck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.dalrodex.zmrapp.entity.CommonDataBean;
import com.dalrodex.zmrapp.entity.CommonListDataBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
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

public class HckRecordFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Page number sent as "page", starting at 1; it goes up before each load-more and back down
     * when that load-more fails, so the failed page is asked for again.
     */
    private int page = 1;
    /**
     * List type read from the arguments and sent as "type" with each record request; the value "2"
     * also turns on the edit row in each card.
     */
    private String mType = "";
    private WalletBillsAdapter mAdapter;
    /**
     * Chooses between appending and replacing in the "hck_record" answer; it stays true after a
     * load-more until a refresh, the refresh event or a saved edit sets it false.
     */
    private boolean isLoadMore;
    /**
     * Hold the card that was last tapped, because the answers and postHckSaveEdit read these
     * fields after the request rather than the card itself.
     */
    private String teamTitle = "", teamId = "";

    /**
     * The type goes into the arguments bundle, which initView reads back, so it is still there if
     * the system re-creates the fragment.
     */
    public static HckRecordFragment newInstance(String type) {
        HckRecordFragment fragment = new HckRecordFragment();
        Bundle args = new Bundle();
        args.putString("mType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroyView; the pair must stay balanced, because
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        mType = getArguments().getString("mType", "");
        srlCommonRefresh.setEnableRefresh(true);
        // Load-more is off in the refresh layout, so its onLoadMore below stays empty; paging is
        // driven by the adapter's load-more listener instead.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms this resets to page one in replace mode and reloads; finishRefresh
                // runs right after the request is sent, so the pull indicator closes before the
                // answer arrives.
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
        });
        LinearLayoutManager linear = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(linear);
        mAdapter = new WalletBillsAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag is set before the page goes up so that the answer is appended; for
                // example, from page 2 this asks for page 3.
                isLoadMore = true;
                page++;
                lazyLoad();
            }
        }, rvCommonList);
        // The library turns load-more off when the items do not fill the list, so a short list
        // does not trigger a page request.
        mAdapter.disableLoadMoreIfNotFullPage();

        View emptyView = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data; a null entry ends the tap without any
                // action.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                Map<String, String> map = new HashMap<String, String>();
                switch (view.getId()) {
                    case R.id.iv_left://团队管理
                        HckAgentsActivity.startActivity(mContext, bean.getId());
                        break;
                    case R.id.iv_right://团队分享
                        // Person and member are compared as strings, and equal values mean a full
                        // team; for a full team a share tap does nothing, which matches the
                        // greyed-out icon set in convert.
                        if (!TextUtils.equals(bean.getPerson(), bean.getMember())) {//团队未满员
                            teamId = bean.getId();
                            showProgressDialog();
                            map.put("team_id", teamId);
                            NetworkUtils.postData(map, getPresenter(), "hck_share", "Hck");
                        }
                        break;
                    case R.id.ll_all://团队成绩单
                        // The score sheet is requested only for the statuses "进行中" and "已结束", and
                        // taps on other statuses are ignored; the title and id are kept for the
                        // "hck_score" answer, which opens the score screen with them.
                        if (TextUtils.equals("进行中", bean.getStatus()) || TextUtils.equals("已结束", bean.getStatus())) {
                            teamTitle = bean.getTitle();
                            teamId = bean.getId();
                            showProgressDialog();
                            map.put("team_id", teamId);
                            NetworkUtils.postData(map, getPresenter(), "hck_score", "Hck");
                        }
                        break;
                    case R.id.ll_edit://修改人数
                        // Editing is allowed only for status "审核通过" and only while
                        // HckRecordActivity has a live instance; teamId is set first because
                        // postHckSaveEdit sends it once the new values come back.
                        if (TextUtils.equals("审核通过", bean.getStatus())) {
                            if (HckRecordActivity.getInstance() != null) {
                                teamId = bean.getId();
                                HckRecordActivity.getInstance().showDialog(bean);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Shows the progress dialog that getCommonInfo hides when any answer arrives.
        showProgressDialog();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hck_record;
    }

    /**
     * Sends only page and type, so callers set page and isLoadMore before calling; unlike
     * lazyLoad, it does not show the progress dialog.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", String.valueOf(page));
        map.put("type", mType);
        NetworkUtils.postData(map, getPresenter(), "hck_record", "Hck");
    }

    @Override
    public void getCommonInfo(String str, String requestType) {
        // The dialog is hidden first for every tag, including tags that match no case.
        hideProgressDialog();
        switch (requestType) {
            case "hck_record":
                CommonBean recordBean = GsonUtils.jsonToBean(str, CommonBean.class);
                if (recordBean != null && recordBean.isSucceed()) {
                    // There are four outcomes: a non-empty list is appended on load-more or
                    // replaces the data otherwise, and an empty list ends paging on load-more or
                    // clears the list so the empty view shows.
                    if (EmptyUtils.isNotEmpty(recordBean.getList())) {
                        if (isLoadMore) {
                            mAdapter.addData(recordBean.getList());
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.setNewData(recordBean.getList());
                        }
                    } else {
                        if (isLoadMore) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                        }
                    }
                } else if (recordBean != null && !TextUtils.isEmpty(recordBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(recordBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
                // A failed load-more rolls the page back: if page 3 fails, page returns to 2 and
                // the next load-more asks for 3 again, while loadMoreFail lets the footer offer a
                // retry.
                if (isLoadMore && (recordBean == null || !recordBean.isSucceed())) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                break;
            case "hck_score"://团队成绩单
                CommonListDataBean scoreBean = GsonUtils.jsonToBean(str, CommonListDataBean.class);
                if (scoreBean != null && scoreBean.isSucceed()) {
                    HckScoreActivity.startActivity(mContext, teamTitle, teamId);
                } else if (scoreBean != null && !TextUtils.isEmpty(scoreBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(scoreBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
                break;
            case "hck_share"://团队分享
                CommonDataBean shareBean = GsonUtils.jsonToBean(str, CommonDataBean.class);
                if (shareBean != null && shareBean.isSucceed()) {
                    HckShareActivity.startActivity(mContext, teamId);
                } else if (shareBean != null && !TextUtils.isEmpty(shareBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(shareBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
                break;
            case "hck_save_edit":
                CommonDataBean editBean = GsonUtils.jsonToBean(str, CommonDataBean.class);
                // A saved edit reloads page one in replace mode so the edited card shows its new
                // values; no progress dialog is shown for this reload.
                if (editBean != null && editBean.isSucceed()) {
                    page = 1;
                    isLoadMore = false;
                    loadData();
                } else if (editBean != null && !TextUtils.isEmpty(editBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(editBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
                break;
        }
    }

    @Override
    public void onError(String error) {
    }

    /**
     * 修改人数、时间
     */
    public void postHckSaveEdit(String person, String start, String end) {
        // Sends the teamId stored by the last edit tap together with the new count and dates, so
        // it must follow such a tap; the answer comes back tagged "hck_save_edit".
        showProgressDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("team_id", teamId);
        map.put("person", person);
        map.put("start", start);
        map.put("end", end);
        NetworkUtils.postData(map, getPresenter(), "hck_save_edit", "Hck");
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshHckRecordEvent event) {
        // Same reset as pull-to-refresh, but with no delay and no progress dialog.
        page = 1;
        isLoadMore = false;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inner class, so convert can read mType from the fragment.
     */
    public class WalletBillsAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public WalletBillsAdapter() {
            super(R.layout.item_hck_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Approved status controls whether the approved block shows, the status text colour
            // and the status badge background.
            boolean isSucceed = TextUtils.equals("审核通过", item.getStatus());
            // For example, person "10" and member "10" show the full badge and swap in the
            // greyed-out share icon.
            if (TextUtils.equals(item.getPerson(), item.getMember())) {// 团队满员
                helper.setGone(R.id.iv_person_full, true)
                        .setImageResource(R.id.iv_right, R.mipmap.ic_hck_share_not);
            } else {// 未满员
                helper.setGone(R.id.iv_person_full, false)
                        .setImageResource(R.id.iv_right, R.mipmap.ic_hck_share);
            }
            // The edit row appears only for type "2"; its colour shows whether a tap will act,
            // since the click handler acts only on approved cards.
            if (TextUtils.equals("2", mType)) {
                helper.setGone(R.id.ll_edit, true);
                if (TextUtils.equals("审核通过", item.getStatus())) {
                    helper.setTextColor(R.id.tv_edit, AppUtils.getColor(R.color.app_main))
                            .setBackgroundColor(R.id.view_edit, AppUtils.getColor(R.color.app_main));
                } else {
                    helper.setTextColor(R.id.tv_edit, AppUtils.getColor(R.color.c_A4A4A4))
                            .setBackgroundColor(R.id.view_edit, AppUtils.getColor(R.color.c_A4A4A4));
                }
            } else {
                helper.setGone(R.id.ll_edit, false);
            }
            helper.setGone(R.id.ll_succeed, isSucceed)
                    .setText(R.id.tv_title, item.getTitle()) // 标题
                    .setText(R.id.tv_status, item.getStatus()) // 状态
                    .setTextColor(R.id.tv_status, AppUtils.getColor(isSucceed ? R.color.c_4282FF : R.color.app_red))
                    .setBackgroundRes(R.id.tv_status, isSucceed ? R.drawable.r8_10_blue_lb_rt : R.drawable.r8_10_red_lb_rt)
                    .setGone(R.id.tv_season, !TextUtils.isEmpty(item.getShort_name()))
                    .setText(R.id.tv_season, item.getShort_name())
                    .setText(R.id.tv_desc, item.getSlogan())
                    .setText(R.id.tv_username, "发起人：" + item.getUsername() + "  " + item.getCode())
                    .setText(R.id.tv_person, "团队规模：" + item.getPerson() + "人")
                    .setText(R.id.tv_time, "起止时间：" + item.getStart() + " - " + item.getEnd())
                    .setText(R.id.tv_pca, "参赛地点：" + item.getPca())
                    .addOnClickListener(R.id.ll_all) // 整个item
                    .addOnClickListener(R.id.ll_edit) // 修改人数
                    .addOnClickListener(R.id.iv_left) // 团队管理
                    .addOnClickListener(R.id.iv_right); // 团队分享
        }

    }
}
