/*
 * Manages the user's partner list through three actions: "agent_index" loads it, and "agent_add"
 * and "agent_del" change it. The add dialog and the delete dialog each send their own request, and
 * getCommonInfo handles all three replies. A list reply replaces the adapter data. A successful
 * add or delete closes the open dialog, shows a toast and reloads the list. The list is also
 * reloaded by a pull, by an AgentIndexEvent from EventBus, and once at start by initDatas behind a
 * progress dialog.
 */
package com.dalrodex.zmrapp.view.agent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.event.AgentIndexEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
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
 * 伙伴管理
 * Lists my partners (home route app://leader/list). A row opens the partner's terminals
 * (AgentSnActivity); the title-right button adds a partner and each row's delete button removes
 * one, both through the UIHelper agent dialogs. A transfer (AgentIndexEvent) reloads the list.
 */
public class AgentIndexActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    private TextView tvTopTitle;
    private TextView tvTitleRight;
    private SmartRefreshLayout srlCommonRefresh;
    private RecyclerView rvCommonList;
    /**
     * Assigned in initViews; the click listeners and getCommonInfo all write into it.
     */
    private MyAdapter mAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AgentIndexActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_index;
    }

    @Override
    protected void initViews() {
        // Registration lets onEventMain receive AgentIndexEvent posts, and each post reloads the
        // list.
        EventBus.getDefault().register(this);
        ImageView ivBack = findViewById(R.id.iv_back);
        tvTopTitle = findViewById(R.id.tv_top_title);
        tvTitleRight = findViewById(R.id.tv_title_right);
        srlCommonRefresh = findViewById(R.id.srl_common_refresh);
        rvCommonList = findViewById(R.id.rv_common_list);

        tvTopTitle.setText("伙伴管理");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("添加");
        ivBack.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        tvTitleRight.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // The dialog validates name and phone; it is closed once the add succeeds.
                UIHelper.showAgentAddDialog(AgentIndexActivity.this, new UIHelper.IClickListener() {
                    @Override
                    public void onConfirm(String name, String phone) {
                        // The progress dialog covers the add dialog while the request runs; on
                        // failure only a toast appears, and the add dialog stays open for another
                        // try.
                        showProgressDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("name", name);
                        map.put("phone", phone);
                        // The reply comes back through getCommonInfo tagged "agent_add".
                        NetworkUtils.postData(map, getPresenter(), "agent_add", "Leader");
                    }
                });
            }
        });

        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload starts 500 ms after the pull; finishRefresh follows right after the
                // request is sent, before the reply.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setEmptyView(View.inflate(this, R.layout.common_layout_error, null));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Declared final because the delete dialog's callback captures it and uses it
                // after this method has returned.
                final CommonListInfoBean item = mAdapter.getData().get(position);
                if (item == null) {
                    return;
                }
                // convert registers both ids; the view id decides between opening the partner's
                // terminals and asking to delete.
                if (view.getId() == R.id.ll_all) {
                    AgentSnActivity.startActivity(AgentIndexActivity.this, item.getId(), item.getName(), item.getPhone());
                } else if (view.getId() == R.id.rb_del) {
                    // Left button cancels, right button confirms the removal.
                    UIHelper.showAgentDelDialog(AgentIndexActivity.this, item.getName(), item.getPhone(), new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object model) {
                            PromptManager.closeCustomDialog();
                        }

                        @Override
                        public void onTwoClick(Object model) {
                            // The confirm dialog closes before the request is sent, so a failed
                            // delete shows only the toast.
                            PromptManager.closeCustomDialog();
                            showProgressDialog();
                            Map<String, String> map = new HashMap<>();
                            // Only the partner's id is sent; the name and phone serve the dialog
                            // text.
                            map.put("id", item.getId());
                            NetworkUtils.postData(map, getPresenter(), "agent_del", "Leader");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        NetworkUtils.postData(new HashMap<String, String>(), getPresenter(), "agent_index", "Leader");
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // Hidden first for every action, including add and delete.
        hideProgressDialog();
        // Parsed once, before the action check, and shared by all branches; a null bean counts as
        // a failure in each of them.
        CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
        if (TextUtils.equals("agent_index", action)) {
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                showMsg(bean);
            }
        } else if (TextUtils.equals("agent_add", action) || TextUtils.equals("agent_del", action)) {
            if (bean != null && bean.isSucceed()) {
                // After a successful add this closes the add dialog; after a delete the confirm
                // dialog was already closed in onTwoClick.
                PromptManager.closeCustomDialog();
                // The action picks the message: agent_add gives 添加成功 and agent_del gives 移除成功.
                ToastUtils.showCenterToast4Api(TextUtils.equals("agent_add", action) ? "添加成功" : "移除成功");
                // Reloads without a progress dialog, so the added or removed partner shows once
                // the agent_index reply arrives.
                loadData();
            } else {
                showMsg(bean);
            }
        }
    }

    /**
     * Passes the reply's msg, or an empty string when the bean is null or its msg is empty.
     */
    private void showMsg(CommonBean bean) {
        ToastUtils.showCenterToast4Api(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "");
    }

    /**
     * MAIN thread mode delivers the event on the main thread, which is where loadData gets called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(AgentIndexEvent event) {
        loadData();
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_agent_index_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Registers two clickable children; the listener in initViews tells them apart by view
            // id.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_phone, item.getPhone())
                    .addOnClickListener(R.id.ll_all, R.id.rb_del);
        }
    }
}
