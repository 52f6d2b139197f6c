/*
 * Shows a paged list of messages of one type in a RecyclerView, with pull-to-refresh and
 * scroll-to-load-more. The type comes from the arguments written by newInstance. getData posts the
 * current page and type under the method name "msg_list" through NetworkUtils and the presenter,
 * and the reply comes back in getZmrInfoSuccess. The page and isLoadMore fields are shared by
 * three paths: refresh resets them and replaces the list, load-more advances the page and appends,
 * and the response handler uses isLoadMore to choose between replacing and appending and rolls the
 * page back when a load-more fails. A MessageEvent on the EventBus empties the list.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.NewsListAdapter;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.IMessageFragmentContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.event.MessageEvent;
import com.dalrodex.zmrapp.presenter.MessageFragmentPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 消息列表
 */

public class MessageFragment extends BaseFragment<MessageFragmentPresenter> implements IMessageFragmentContract.IMessageActivityView {
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    /**
     * Read from the arguments in initView and sent as the "type" parameter on every request.
     */
    private int messageType;
    private NewsListAdapter mNewsListAdapter;
    /**
     * One-based page number; the first load and every refresh request page 1.
     */
    private int page = 1;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    /**
     * Records whether the latest request came from the load-more path, which tells
     * getZmrInfoSuccess whether to append to the list or replace it.
     */
    private boolean isLoadMore;

    @Override
    protected void initView() {
        super.initView();
        // newInstance writes this key; if it is absent, Bundle.getInt returns 0.
        messageType = getArguments().getInt("messageType");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvMessage.setLayoutManager(layoutManager);

        mNewsListAdapter = new NewsListAdapter();
        mRvMessage.setAdapter(mNewsListAdapter);
        // Advances the page before fetching. For example, with page 1 shown, scrolling to the end
        // requests page 2 with isLoadMore set to true.
        mNewsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                getData();
            }
        }, mRvMessage);
        // Turns off the adapter's load-more when the items do not fill the screen, so a short
        // first page does not trigger an extra request.
        mNewsListAdapter.disableLoadMoreIfNotFullPage();

        initRefresh();

        EventBus.getDefault().register(this);
    }

    private void initRefresh() {
        mSrlRefresh.setEnableRefresh(true);
        // The refresh layout's own load-more is disabled because paging is handled by the
        // adapter's listener, which is why onLoadMore below is empty.
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms the refresh resets to page 1 in replace mode. finishRefresh is
                // called as soon as the request is sent, not when the response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        getData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        getData();
    }

    /**
     * Both values are sent as strings. The response is matched back to this request by the method
     * name "msg_list".
     */
    private void getData() {
        showProgressDialog();
        Map<String, String> args = new HashMap<>();
        args.put("page", String.valueOf(page));
        args.put("type", String.valueOf(messageType));
        NetworkUtils.postData(args, getPresenter(), "msg_list");
    }

    @Override
    public void onError(String method) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }


    @Override
    public MessageFragmentPresenter initPresenter() {
        return MessageFragmentPresenter.getInstance();
    }

    public static MessageFragment newInstance(int type) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putInt("messageType", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread and empties the adapter's list in place. page and isLoadMore keep
     * their values, so the next load-more continues from the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MessageEvent msg) {
        mNewsListAdapter.getData().clear();
        mNewsListAdapter.notifyDataSetChanged();
    }

    /**
     * For code 0 with a non-empty list, a load-more appends and completes, and otherwise the list
     * is replaced. For code 0 with an empty list, a load-more marks the end of the data, and
     * otherwise the list is replaced with an empty one.
     */
    @Override
    public void getZmrInfoSuccess(RespBean respBean, String method) {
        hideProgressDialog();
        if (method.equals("msg_list")) {
            if (respBean.getCode()==0){
                if (EmptyUtils.isNotEmpty(respBean.getListX())) {
                    if (isLoadMore) {
                        mNewsListAdapter.addData(respBean.getListX());
                        mNewsListAdapter.loadMoreComplete();
                    } else {
                        mNewsListAdapter.setNewData(respBean.getListX());
                    }
                } else {
                    if (isLoadMore) {
                        mNewsListAdapter.loadMoreEnd();
                    } else {
                        mNewsListAdapter.setNewData(new ArrayList<>());
                    }
                }
            }else {
                // A non-zero code shows the server message when one is present. A failed refresh
                // leaves the current list unchanged.
                if (EmptyUtils.isNotEmpty(respBean.getMsg()))
                    ToastUtils.showCenterToast4Api(respBean.getMsg());
                if (isLoadMore) {
                    // Undoes the increment made by the load-more listener, so the retry asks for
                    // the same page: a failure on page 3 returns page to 2, and the next scroll
                    // requests 3 again.
                    page--;
                    mNewsListAdapter.loadMoreFail();
                }
            }
        }
    }
}
