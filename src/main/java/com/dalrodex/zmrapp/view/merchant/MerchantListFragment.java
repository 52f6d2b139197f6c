/*
 * Shows the merchants for one status code in a pull-to-refresh list, with a local name filter and
 * a delete action. The status passed to newInstance is read back in initView and sent with every
 * "merchant_list" request. It also decides which row decorations and tap actions apply. Replies
 * come back through getCommonInfo, routed by request tag. A list reply replaces the cached full
 * list, then setSearchData reapplies the last search text to decide what the adapter shows. A
 * successful "merchant_drop" reply, or a RefreshMerchantEvent posted on the EventBus, sends a
 * fresh list request.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类  名：商户认证查询列表
 */
public class MerchantListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.et_search)
    ClearEditText etSearch;

    /**
     * Shows the size of the full list from the last reply, not the number of rows left after
     * filtering.
     */
    @BindView(R.id.tv_desc_number)
    TextView tvDescNumber;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;
    /**
     * Compared with TextUtils.equals; any other value leaves tvDesc untouched and hides every
     * status-specific control in the rows.
     */
    private String mStatus = "";// 1未提交商户  2审核中商户 3审核通过商户 4待修改商户
    /**
     * Full, unfiltered result of the latest list reply; the adapter shows either this list or a
     * filtered copy built by setSearchData.
     */
    private List<CommonListInfoBean> list = new ArrayList<CommonListInfoBean>();
    /**
     * Last search text, kept so a reload can reapply the filter instead of showing every record.
     */
    private String mSearch = "";

    /**
     * The status is stored in the fragment arguments rather than a field, so initView can read it
     * back when the fragment is created again.
     */
    public static MerchantListFragment newInstance(String status) {
        MerchantListFragment fragment = new MerchantListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration is what lets onEventMain receive RefreshMerchantEvent and reload.
        EventBus.getDefault().register(this);

        // A missing argument falls back to "", so no label is set and the list request is sent
        // with an empty status.
        mStatus = getArguments().getString("status", "");
        if (TextUtils.equals("1", mStatus)) {
            tvDesc.setText("个未提交商户");
        } else if (TextUtils.equals("2", mStatus)) {
            tvDesc.setText("个审核中商户");
        } else if (TextUtils.equals("3", mStatus)) {
            tvDesc.setText("个审核通过商户");
        } else if (TextUtils.equals("4", mStatus)) {
            tvDesc.setText("个待修改商户");
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only acts when a KeyEvent comes with the editor action; returning false leaves
                // the default editor handling in place.
                if (event != null) {
                    //开始查询数据
                    AppUtils.hideSoftKeyBroad(mContext, etSearch);
                    setSearchData(etSearch.getText().toString().trim());
                }
                return false;
            }
        });

        srlCommonRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        // Only pull-down refresh is used, so the empty onLoadMore is never reached.
        srlCommonRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms the request is sent and the refresh indicator is closed at once,
                // without waiting for the reply.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // The adapter shows this view whenever its data list is empty.
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The position indexes the adapter's current data, which may be the filtered list
                // rather than the full one.
                final CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    switch (view.getId()) {
                        case R.id.rl_all:
                            // A row tap opens certification at the record's step for status 1, or
                            // the history log for status 4; other statuses do nothing.
                            if (TextUtils.equals("1", mStatus)) {
                                MerchantCertifiedActivity.startActivity(mContext, bean.getType(), bean.getId(), bean.getStep());
                            } else if (TextUtils.equals("4", mStatus)) {
                                MerchantLogActivity.startActivity(mContext, bean.getType(), bean.getId(), bean.getSpecial());
                            }
                            break;
                        // The delete button is only visible for status 1, as set in convert.
                        case R.id.tv_del:
                            UIHelper.showCommonRightBlueDialog(mActivity, "确定删除该商户", "",
                                    "确认", "取消", true, new ITwoClickListener() {
                                        @Override
                                        public void onOneClick(Object obj) {
                                            PromptManager.closeCustomDialog();
                                            showProgressDialog();
                                            Map<String, String> map = new HashMap<String, String>();
                                            map.put("id", bean.getId());
                                            // The reply comes back to getCommonInfo under the
                                            // "merchant_drop" tag.
                                            NetworkUtils.postData(map, getPresenter(), "merchant_drop", "Merchant");
                                        }

                                        @Override
                                        public void onTwoClick(Object obj) {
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
    protected void initDatas() {
        super.initDatas();
        // The dialog is closed in getCommonInfo when any reply arrives.
        showProgressDialog();
        loadData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("status", mStatus);
        // The "merchant_list" tag is what routes the reply to the matching branch of
        // getCommonInfo.
        NetworkUtils.postData(map, getPresenter(), "merchant_list", "Merchant");
    }

    @Override
    public void getCommonInfo(String data, String requestTag) {
        // Closed first, for every tag, so a reply on either branch clears the dialog.
        hideProgressDialog();
        if (requestTag.equals("merchant_list")) {
            CommonListBean bean = GsonUtils.jsonToBean(data, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    tvDescNumber.setText("" + bean.getList().size());
                    list.clear();
                    list.addAll(bean.getList());
                    // Reapplies the saved search instead of showing the list directly; with "A"
                    // typed and 10 records returned, of which 3 names contain "A", the count shows
                    // 10 and the list shows 3.
                    setSearchData(mSearch);
                } else {
                    tvDescNumber.setText("0");
                    list.clear();
                    // setSearchData does nothing when list is empty, so this branch clears the
                    // adapter itself and lets the empty view appear.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // With no parsable reply or no message, an empty string is handed to the toast
                // helper.
                ToastUtils.showCenterToast4Api("");
            }
        } else if (requestTag.equals("merchant_drop")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                UIHelper.showCommonSucceedDialog(mActivity, "提交成功", "确认", null);
                // Reloads so the deleted record leaves the list and the count.
                loadData();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Binds one merchant record per row using item_merchant_list.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommonListInfoBean item) {
            QMUIRoundButton qmuiRoundButton = baseViewHolder.getView(R.id.rb_type);
            // Type codes 1, 2 and 3 each set the label and matching colours; a recycled row with
            // any other type keeps the button as last bound.
            if (TextUtils.equals("1", item.getType())) {
                qmuiRoundButton.setText("个体户");
                qmuiRoundButton.setTextColor(getResources().getColor(R.color.c_24CDAA));
                QMUIUtils.setQMUIRoundButtonBg(mActivity, qmuiRoundButton, R.color.c_10_24CDAA);
            } else if (TextUtils.equals("2", item.getType())) {
                qmuiRoundButton.setText("小微");
                qmuiRoundButton.setTextColor(getResources().getColor(R.color.c_FFA600));
                QMUIUtils.setQMUIRoundButtonBg(mActivity, qmuiRoundButton, R.color.c_10_FFA600);
            } else if (TextUtils.equals("3", item.getType())) {
                qmuiRoundButton.setText("企业");
                qmuiRoundButton.setTextColor(getResources().getColor(R.color.c_4282FF));
                QMUIUtils.setQMUIRoundButtonBg(mActivity, qmuiRoundButton, R.color.c_10_4282FF);
            }

            // setGone shows a view when the flag is true and hides it otherwise, so the arrow
            // shows for status 1 or 4, the reason and its divider only for status 4 with a
            // non-empty reason, and delete only for status 1; the two click ids feed the item
            // child listener in initView.
            baseViewHolder.setText(R.id.tv_title, item.getName())
                    .setGone(R.id.iv_arrow, TextUtils.equals("1", mStatus)
                            || TextUtils.equals("4", mStatus))
                    .setGone(R.id.tv_reason, TextUtils.equals("4", mStatus)
                            && !TextUtils.isEmpty(item.getReason()))
                    .setText(R.id.tv_reason, "审核失败原因:" + item.getReason())
                    .setGone(R.id.view_reason, TextUtils.equals("4", mStatus)
                            && !TextUtils.isEmpty(item.getReason()))
                    .setText(R.id.tv_time, item.getYmd())
                    .setGone(R.id.tv_arrow, TextUtils.equals("4", mStatus))
                    .setGone(R.id.tv_del, TextUtils.equals("1", mStatus))
                    .addOnClickListener(R.id.rl_all)
                    .addOnClickListener(R.id.tv_del);
        }
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Saves the text, then, if records are cached, shows all of them for empty text or else the
     * records whose name contains the text (case-sensitive); with no cached records the adapter is
     * left unchanged.
     */
    public void setSearchData(String content) {
        this.mSearch = content;
        if (EmptyUtils.isNotEmpty(list)) {
            if (!TextUtils.isEmpty(content)) {
                List<CommonListInfoBean> searchList = new ArrayList<CommonListInfoBean>();
                for (int i = 0; i < list.size(); i++) {
                    CommonListInfoBean bean = list.get(i);
                    if (bean.getName().contains(content))
                        searchList.add(bean);
                }
                mAdapter.setNewData(searchList);
            } else {
                mAdapter.setNewData(list);
            }
        }
    }

    /**
     * Delivered on the main thread; reloads with the current status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshMerchantEvent event) {
        loadData();
    }
}
