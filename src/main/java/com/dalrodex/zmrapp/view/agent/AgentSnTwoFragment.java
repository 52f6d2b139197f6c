/*
 * Shows one page of sn items for an agent, with a copy action and a date line whose label depends
 * on the category; AgentSnActivity uses it for categories "2" and "3". newInstance stores the id
 * and category as arguments, and initView reads them and sets up pull-to-refresh and the list.
 * Pull-to-refresh and lazyLoad call loadData, which posts "agent_sn", and getCommonInfo fills the
 * adapter from the reply. Unlike AgentSnOneFragment, it offers no delete and does not subscribe to
 * EventBus.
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

public class AgentSnTwoFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;
    private String mId="";
    private String mCate="";

    public static AgentSnTwoFragment newInstance(String id,String cate) {
        AgentSnTwoFragment fragment = new AgentSnTwoFragment();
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
        // Bundle.getString returns "" when the key is missing or holds null, so a null id becomes
        // "".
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
                // After a 500 ms delay the list reloads, and finishRefresh ends the pull indicator
                // right away; the progress dialog from loadData covers the wait for the reply.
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
                // The position comes from the adapter, so the bean is the row whose copy view was
                // tapped.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (null == bean) {
                    return;
                }
                switch (view.getId()) {
                    // Copies the row's sn to the clipboard and shows "复制成功".
                    case R.id.ll_copy://复制
                        ClipboardUtils.copyText(bean.getSn());
                        ToastUtils.showToast("复制成功");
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
        // The dialog is hidden before the reply is parsed.
        hideProgressDialog();
        if (apiName.equals("agent_sn")) {
            CommonBean commonBean = GsonUtils.jsonToBean(info, CommonBean.class);
            // On success, a missing or empty list is replaced by a new empty list, so old rows are
            // cleared and the empty view appears.
            if (commonBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    mAdapter.setNewData(commonBean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                // A failed reply leaves the current rows in place and shows the server's message.
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            }
        }
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Each row shows the customer name, title, a category-dependent date and the sn, and its copy
     * view reports taps to onItemChildClick.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_agent_sn_two);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            String sDate="";
            // Category "2" labels the date "绑定时间：" and "3" labels it "激活时间：", each followed by
            // getYmd(). Any other category, such as "1", leaves the date line empty.
            if(TextUtils.equals("2",mCate)){
                sDate="绑定时间："+item.getYmd();
            }else if(TextUtils.equals("3",mCate)){
                sDate="激活时间："+item.getYmd();
            }
            // The name is prefixed with "客户姓名：", and only ll_copy is routed to the child-click
            // listener.
            helper.setText(R.id.tv_name, "客户姓名："+item.getMerchant_name())
                    .setText(R.id.tv_desc, item.getTitle())
                    .setText(R.id.tv_date, sDate)
                    .setText(R.id.tv_sn, item.getSn())
                    .addOnClickListener(R.id.ll_copy);
        }
    }
}
