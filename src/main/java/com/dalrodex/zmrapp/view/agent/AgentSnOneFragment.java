/*
 * Shows one page of sn items for an agent and lets the user copy an item's sn or delete the item
 * after a confirmation dialog. newInstance stores the id and category as arguments. initView reads
 * them, registers with EventBus, and sets up pull-to-refresh and the list. Pull-to-refresh,
 * lazyLoad and each AgentIndexEvent call loadData, which posts "agent_sn" with the id and
 * category. getCommonInfo fills the adapter from the reply, and a successful "agent_drop_sn"
 * delete triggers a reload. The EventBus registration made in initView is undone in onDestroyView.
 */
package com.dalrodex.zmrapp.view.agent;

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
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.event.AgentIndexEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ClipboardUtils;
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

public class AgentSnOneFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;
    /**
     * Both fields come from the arguments and are sent with every request.
     */
    private String mId="";
    private String mCate="";

    public static AgentSnOneFragment newInstance(String id,String cate) {
        AgentSnOneFragment fragment = new AgentSnOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("cate", cate);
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
        // Registration here is paired with the guarded unregister in onDestroyView, so each new
        // view registers once more.
        EventBus.getDefault().register(this);
        // Bundle.getString with a default returns "" when the key is missing or holds null, so a
        // null id passed to newInstance reaches the server as "".
        mId = getArguments().getString("id", "");
        mCate = getArguments().getString("cate", "");
        srlCommonRefresh.setBackgroundResource(R.color.app_gray_bg);
        srlCommonRefresh.setEnableRefresh(true);
        // Load-more is off and onLoadMore is empty, because each request returns the whole list
        // for the category.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay the list reloads, and finishRefresh then ends the pull
                // indicator right away, not when the reply arrives; the progress dialog from
                // loadData covers the wait.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // BaseQuickAdapter shows this error layout whenever its data is empty.
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so the bean is the row whose child view was
                // tapped.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (null == bean) {
                    return;
                }
                switch (view.getId()) {
                    // Copies the row's sn to the clipboard and shows "复制成功".
                    case R.id.iv_copy:// 复制
                        ClipboardUtils.copyText(bean.getSn());
                        ToastUtils.showToast("复制成功");
                        break;
                    case R.id.rb_del:// 删除
                        String title = "确认删除";
                        // The dialog asks "确认删除". The first button sends the delete request, and
                        // the second only closes the dialog.
                        UIHelper.showCommonDialog(mActivity, title, "", "确认", "取消", true, new ITwoClickListener() {
                            @Override
                            public void onOneClick(Object data) {
                                PromptManager.closeCustomDialog();
                                showProgressDialog();
                                Map<String, String> mDataMap = new HashMap<>();
                                mDataMap.put("id",  mId);
                                mDataMap.put("sn", bean.getSn());
                                // The delete sends the agent id with this row's sn, and its reply
                                // comes back through getCommonInfo under "agent_drop_sn".
                                NetworkUtils.postData(mDataMap, getPresenter(), "agent_drop_sn", "Leader");
                            }

                            @Override
                            public void onTwoClick(Object data) {
                                PromptManager.closeCustomDialog();
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Each lazy load reissues the list request, and pull-to-refresh also arrives here.
        loadData();
    }

    private void loadData() {
        // The dialog opened here is closed at the top of getCommonInfo.
        showProgressDialog();
        Map<String, String> mDataMap = new HashMap<>();
        mDataMap.put("id", mId);
        mDataMap.put("cate", mCate);
        NetworkUtils.postData(mDataMap, getPresenter(), "agent_sn", "Leader");
    }

    @Override
    public void getCommonInfo(String info, String apiName) {
        // The progress dialog is hidden first, whichever request produced this reply.
        hideProgressDialog();
        if (apiName.equals("agent_sn")) {
            CommonBean commonBean = GsonUtils.jsonToBean(info, CommonBean.class);
            // On success, a missing or empty list is replaced by a new empty list, so old rows are
            // cleared and the empty view appears, e.g. after the last item is deleted.
            if (commonBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    mAdapter.setNewData(commonBean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            }
        }else if (TextUtils.equals(apiName, "agent_drop_sn")) {
            // A successful delete reloads the whole list instead of removing the row locally, so
            // the page shows the server's current list.
            CommonListBean commonListBean = GsonUtils.jsonToBean(info, CommonListBean.class);
            if (commonListBean.isSucceed()) {
                loadData();
            } else {
                ToastUtils.showCenterToast4Api(commonListBean.getMsg());
            }
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check keeps unregister from running when this instance is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each row shows the title and sn, and its copy and delete views report taps to
     * onItemChildClick.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_agent_sn_one);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // addOnClickListener is what routes taps on iv_copy and rb_del to the child-click
            // listener set in initView.
            helper.setText(R.id.tv_name, item.getTitle())
                    .setText(R.id.tv_sn, item.getSn())
                    .addOnClickListener(R.id.iv_copy, R.id.rb_del);
        }
    }


    /**
     * 事件监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(AgentIndexEvent event) {
        // Delivered on the main thread, so loadData can show its dialog and update the adapter
        // directly.
        loadData();
    }
}
