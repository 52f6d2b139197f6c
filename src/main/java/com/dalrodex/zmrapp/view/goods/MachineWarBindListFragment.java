/*
 * Lists the agents available for one machine serial, lets the user pick exactly one, and asks the
 * server to check the transfer before opening a bind dialog. The serial comes from the fragment
 * arguments; loadData posts "team_list" with it and an optional search term, and getCommonInfo
 * fills the adapter from the reply. Tapping a row clears every other row's flag and marks that
 * one, and setOkEnabled recolors the confirm button. Confirm posts "sn_trade_check" for the
 * checked row, kept in mBean so the reply handler can add its agent_id to the dialog's bean. A
 * BindSnSuccessEvent closes the host activity; registration happens in initView and removal in
 * onDestroyView.
 */
package com.dalrodex.zmrapp.view.goods;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.event.BindSnSuccessEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.MachineWarBindDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能模块：代理选择
 */

public class MachineWarBindListFragment extends BaseFragment<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    private MyAdapter mAdapter;
    /**
     * An empty mSearch means no search filter is sent; mSn stays "" until initView reads the
     * arguments.
     */
    private String mSearch = "";
    private String mSn = "";

    /**
     * The serial goes into the arguments bundle, so it survives fragment re-creation and initView
     * reads it from there.
     */
    public static MachineWarBindListFragment newInstance(String sn) {
        MachineWarBindListFragment fragment = new MachineWarBindListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sn",sn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_machine_war_bind_list;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    protected void initView() {
        super.initView();
        //注册订阅者
        EventBus.getDefault().register(this);
        // Bundle.getString with a default returns "" when the key is missing or holds null, so mSn
        // is never null.
        mSn = getArguments().getString("sn","");

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs only when a KeyEvent comes with the action; calls with a null
                // event do nothing here.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(mActivity, etSearch);
                    mSearch = etSearch.getText().toString().trim();
                    showProgressDialog();
                    loadData();
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });

        mSrlRefresh.setEnableRefresh(true);
        // Only pull-to-refresh is used; paging is off and onLoadMore is empty.
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload is posted 500 ms later, and finishRefresh runs right after the
                // request is sent, not when the reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                },500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MyAdapter();
        mRvList.setAdapter(mAdapter);

        View emptyView = View.inflate(mActivity, R.layout.common_layout_error,null);
        // Shown by the adapter whenever its data list is empty, such as after a search with no
        // matches.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared first, then only the tapped row is set,
                // so at most one row is checked at a time.
                if (view.getId() == R.id.rl_item_all) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setMyChecked(false);
                    }
                    mAdapter.getData().get(position).setMyChecked(true);
                    mAdapter.notifyDataSetChanged();

                    setOkEnabled();
                }
            }
        });

        setOkEnabled();
    }

    /**
     * Finds whether any row is checked, stopping at the first one. The button is only recolored,
     * theme color when something is selected and grey otherwise; it stays clickable, and
     * onViewClicked rejects an empty selection itself.
     */
    private void setOkEnabled() {
        //初始化按钮背景颜色
        List<CommonListInfoBean> mSelBeans = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isMyChecked()) {
                mSelBeans.add(mAdapter.getData().get(i));
                break;
            }
        }
        if (EmptyUtils.isNotEmpty(mSelBeans)) {
            if (CommonUtils.getIsWar()) {
                QMUIUtils.setQMUIRoundButtonBg(mActivity, rbConfirm, R.color.app_main_war);
            }else {
                QMUIUtils.setQMUIRoundButtonBg(mActivity, rbConfirm, R.color.app_main);
            }
        }else {
            QMUIUtils.setQMUIRoundButtonBg(mActivity, rbConfirm, R.color.c_979797);
        }
    }

    @Override
    protected void lazyLoad() {
        // The first load happens here rather than in initView, so the list loads when the base
        // class calls lazyLoad.
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        Map<String, String> param = new HashMap<>();
        param.put("sn",mSn);
        // The term was trimmed on input, so a search of spaces only becomes "" and no "search" key
        // is sent.
        if (!TextUtils.isEmpty(mSearch)) {
            param.put("search", mSearch);
        }
        // The action string "team_list" is what getCommonInfo matches to route the reply back to
        // the list branch.
        NetworkUtils.postData(param,getPresenter(),"team_list","War");
    }

    /**
     * Keeps the row chosen in onViewClicked across the asynchronous "sn_trade_check" call; before
     * any confirm it is an empty bean.
     */
    private CommonListInfoBean mBean = new CommonListInfoBean();

    @Override
    public void getCommonInfo(String json, String action) {
        // The progress dialog is hidden for every reply, whichever action it belongs to.
        hideProgressDialog();
        if (action.equals("team_list")) {
            CommonListBean mListBean = GsonUtils.jsonToBean(json,CommonListBean.class);
            // Code 0 means success. A missing or empty list still replaces the data with an empty
            // list, so old rows go away and the empty view appears.
            if (mListBean.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(mListBean.getList())) {
                    mAdapter.setNewData(mListBean.getList());
                }else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            }else {
                if (EmptyUtils.isNotEmpty(mListBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(mListBean.getMsg());
                }
            }
        }else if (action.equals("sn_trade_check")) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean.getCode() == 0) {
                // The check reply has no agent of its own, so the selected row's agent_id is set
                // as its uid before the dialog uses it.
                bean.setUid(mBean.getAgent_id());
                new XPopup.Builder(mActivity).asCustom(new MachineWarBindDialog(mActivity, bean)).show();
            } else {
                if (EmptyUtils.isNotEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }
            }
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean,BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_machine_war_bind);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            CircleImageView mIvIcon = helper.getView(R.id.iv_avatar);
            // Without an avatar the pending Glide load is cleared and the image emptied, so a
            // recycled row does not keep the previous row's picture.
            if (EmptyUtils.isNotEmpty(item.getAvatar())) {
                Glide.with(mContext)
                        .load(item.getAvatar())
                        .into(mIvIcon);
            } else {
                Glide.with(mContext).clear(mIvIcon);
                mIvIcon.setImageDrawable(null);
            }
            helper.setText(R.id.tv_title,item.getTrue_name());
            helper.setText(R.id.tv_phone,item.getPhone());
            // The selected icon follows the war theme flag; unselected rows always use the plain
            // icon.
            helper.setImageResource(R.id.iv_check, item.isMyChecked() ?
                    (CommonUtils.getIsWar() ? R.mipmap.ic_choose_sel_war : R.mipmap.ic_choose_sel) : R.mipmap.ic_choose_nor);

            // Registers the whole row so its taps reach the adapter's item-child listener set in
            // initView.
            helper.addOnClickListener(R.id.rl_item_all);
        }
    }

    @OnClick({R.id.rb_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rb_confirm) {
            List<CommonListInfoBean> mSelBeans = new ArrayList<>();
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).isMyChecked()) {
                    mSelBeans.add(mAdapter.getData().get(i));
                }
            }
            // With nothing checked a toast asks the user to pick an agent and no request is sent.
            if (mSelBeans.size() <= 0) {
                ToastUtils.showCenterToast4Api("请选择代理");
                return;
            }
            // The single-select rule in the row listener means this first entry is the only
            // checked row.
            mBean = mSelBeans.get(0);

            showProgressDialog();
            Map<String,String> map = new HashMap<>();
            map.put("sn",mSn);
            map.put("agent_id",mBean.getAgent_id());
            NetworkUtils.postData(map,getPresenter(),"sn_trade_check","War");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BindSnSuccessEvent event) {
        // getActivity() returns null once the fragment is detached, so the check keeps a late
        // event from crashing.
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when registered, matching the register call in initView.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);//解除订阅
    }
}
