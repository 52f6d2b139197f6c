/*
 * Shows the merchants that have one review status, and lets the user search them by name, open one
 * for certification, or delete one. loadData sends a "merchant_list" request through NetworkUtils
 * with the shared CommonPresenter, and the reply comes back in getCommonInfo, which picks its
 * branch by request type. The full reply is kept in list, and setSearchData filters it in memory
 * into the adapter without a new request. Pull-to-refresh, a successful delete and a
 * RefreshMerchantNewEvent each call loadData again. The status passed to newInstance sets the
 * header label, the buttons each row shows and what a row tap does.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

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
 * 描述：会员商户列表
 */
public class MerchantNewListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView{
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_desc_number)
    TextView tvDescNumber;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Read from the arguments in initView. It is sent as the "status" parameter of every list
     * request and is compared in the click listener and in convert.
     */
    private String mStatus = "";// 1未提交 2审核中 3审核通过 4待修改
    private MyAdapter mAdapter;
    /**
     * Holds the full, unfiltered result of the last successful list request, so that a new search
     * can be applied without asking the server again.
     */
    private List<CommonListInfoBean> list = new ArrayList<>();
    /**
     * Remembers the last search text so that getCommonInfo can filter again after a reload, for
     * example after a delete or a refresh.
     */
    private String mSearch = "";

    /**
     * Stores the status under the key "status", and initView reads that key back from
     * getArguments(). The fragment should therefore be built through this method.
     */
    public static MerchantNewListFragment newInstance(String status) {
        MerchantNewListFragment fragment = new MerchantNewListFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_new_list;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this fragment so that onEventMain is called on the main thread when a
        // RefreshMerchantNewEvent is posted.
        EventBus.getDefault().register(this);
        // Falls back to an empty string when the key is absent. A status outside 1 to 4 leaves
        // tvDesc with its layout text.
        mStatus = getArguments().getString("status", "");
        // The label is shown after the count in tvDescNumber, so three merchants with status "1"
        // read as "3个未提交商户".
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
                // The search runs only when a KeyEvent comes with the action. An editor action
                // delivered with a null event does nothing here. Returning false leaves the
                // default editor handling in place.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(mActivity, etSearch);
                    setSearchData(etSearch.getText().toString().trim());
                }
                return false;
            }
        });

        srlCommonRefresh.setEnableRefresh(true);
        // Load-more is turned off because the list request sends no paging parameters, so each
        // request returns the whole list for the status.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms the reload is sent and the refresh header closes at once. It does
                // not wait for getCommonInfo to receive the reply.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The adapter shows this view whenever its data is empty, for example when no merchant has
        // this status or a search matches nothing.
        View view = View.inflate(mActivity, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which may be the filtered list.
                // The bean is therefore the row that was actually tapped.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    switch (view.getId()) {
                        case R.id.rl_all:// 认证
                            // Only statuses 1 and 4 open certification, and only status 4 passes
                            // the bean's special value. For statuses 2 and 3 a row tap does
                            // nothing.
                            if (TextUtils.equals("1", mStatus)) {// 未提交
                                MerchantNewCertifiedActivity.startActivity(mActivity, bean.getType(), bean.getId(), bean.getStep());
                            } else if (TextUtils.equals("4", mStatus)) {// 待修改
                                MerchantNewCertifiedActivity.startActivity(mActivity, bean.getType(), bean.getId(), bean.getStep(), bean.getSpecial());
                            }
                            break;
                        case R.id.tv_del:// 删除
                            // The delete button is made visible in convert only for status 1, so
                            // only merchants that were never submitted can reach this dialog.
                            UIHelper.showCommonRightBlueDialog(mActivity, "确定删除该商户", "", "确认",
                                    "取消", true, new ITwoClickListener() {
                                        @Override
                                        public void onOneClick(Object value) {
                                            PromptManager.closeCustomDialog();
                                            showProgressDialog();
                                            // The delete request carries only the merchant id. Its
                                            // reply is handled in the "merchant_drop" branch of
                                            // getCommonInfo, which also hides the progress dialog
                                            // shown here.
                                            Map<String, String> map = new HashMap<>();
                                            map.put("id", bean.getId());
                                            NetworkUtils.postData(map, getPresenter(), "merchant_drop", "Merchant2");
                                        }

                                        @Override
                                        public void onTwoClick(Object value) {
                                            PromptManager.closeCustomDialog();
                                        }
                                    });
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The progress dialog is hidden in getCommonInfo when the first reply of either request
        // type arrives.
        showProgressDialog();
        loadData();
    }

    /**
     * Each call builds a new parameter map holding only the status, and routes the request as
     * "merchant_list" under "Merchant2". There is no page or search parameter, because filtering
     * happens locally.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("status", mStatus);
        NetworkUtils.postData(map, getPresenter(), "merchant_list", "Merchant2");
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void getCommonInfo(String data, String requestType) {
        // The dialog is hidden first, so it closes for every reply type, including failures that
        // end in a toast.
        hideProgressDialog();
        if (requestType.equals("merchant_list")) {
            CommonListBean bean = GsonUtils.jsonToBean(data, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    // The header count is the server total for this status. It does not change
                    // when a search narrows the rows shown.
                    tvDescNumber.setText(bean.getList().size()+"");
                    list.clear();
                    list.addAll(bean.getList());
                    // This reapplies the stored search to the fresh data. If mSearch is "Shop",
                    // only names containing "Shop" stay visible after a reload.
                    setSearchData(mSearch);
                } else {
                    tvDescNumber.setText("0");
                    // The empty case must reset the adapter here, because setSearchData leaves the
                    // adapter untouched while list is empty. Without this, stale rows would stay
                    // on screen.
                    list.clear();
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (requestType.equals("merchant_drop")) {// 删除商户
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The list is reloaded after a delete succeeds. Its reply refreshes the count and
                // reapplies any active search.
                UIHelper.showCommonSucceedDialog(mActivity, "删除成功", "确认", null);
                loadData();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * 按商户名称搜索
     */
    public void setSearchData(String search) {
        // The text is stored even when list is empty, so that the next successful load applies it.
        mSearch = search;
        if (EmptyUtils.isNotEmpty(list)){
            // An empty search shows list itself. A non-empty search builds a new list of the
            // matches.
            if (!TextUtils.isEmpty(search)) {
                List<CommonListInfoBean> searchList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    CommonListInfoBean bean = list.get(i);
                    // The match is a case-sensitive substring test on the name. With names "Alpha
                    // Shop" and "Beta", the search "Shop" keeps only "Alpha Shop".
                    if (bean.getName().contains(search)) {
                        searchList.add(bean);
                    }
                }
                mAdapter.setNewData(searchList);
            } else {
                mAdapter.setNewData(list);
            }
        }
    }

    /**
     * 刷新商户列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshMerchantNewEvent message) {
        // A posted RefreshMerchantNewEvent reloads this status's list from the server.
        loadData();
    }

    /**
     * 商户列表适配器
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_new_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean data) {
            // The badge text and colours follow the merchant type: 1 is green, 2 is orange and 3
            // is blue. Each background uses the matching colour at lower opacity.
            QMUIRoundButton btType = helper.getView(R.id.rb_type);
            // 商户类型 1个体户 2小微 3企业
            if (TextUtils.equals("1", data.getType())) {
                btType.setText("个体户");
                btType.setTextColor(getResources().getColor(R.color.c_24CDAA));
                QMUIUtils.setQMUIRoundButtonBg(mActivity, btType, R.color.c_10_24CDAA);
            } else if (TextUtils.equals("2", data.getType())) {
                btType.setText("小微");
                btType.setTextColor(getResources().getColor(R.color.c_FFA600));
                QMUIUtils.setQMUIRoundButtonBg(mActivity, btType, R.color.c_10_FFA600);
            } else if (TextUtils.equals("3", data.getType())) {
                btType.setText("企业");
                btType.setTextColor(getResources().getColor(R.color.c_4282FF));
                QMUIUtils.setQMUIRoundButtonBg(mActivity, btType, R.color.c_10_4282FF);
            }

            // Each setGone call shows its view when the condition is true and hides it otherwise.
            // The arrow icon and the delete button appear only for status 1. The "修改" label
            // appears only for status 4. The failure reason and its divider appear only for status
            // 4 when a reason is present. The last call routes taps on rl_all and tv_del to the
            // item child click listener.
            helper.setText(R.id.tv_title, data.getName())
                    .setGone(R.id.iv_arrow, TextUtils.equals("1", mStatus))
                    .setGone(R.id.tv_reason, TextUtils.equals("4", mStatus)
                            && !TextUtils.isEmpty(data.getReason()))
                    .setText(R.id.tv_reason, "审核失败原因:" + data.getReason())
                    .setGone(R.id.view_reason, TextUtils.equals("4", mStatus)
                            && !TextUtils.isEmpty(data.getReason()))
                    .setText(R.id.tv_time, data.getYmd())
                    .setGone(R.id.tv_arrow, TextUtils.equals("4", mStatus))
                    .setText(R.id.tv_arrow, "修改")
                    .setGone(R.id.tv_del, TextUtils.equals("1", mStatus))
                    .addOnClickListener(R.id.rl_all, R.id.tv_del);
        }
    }
}
