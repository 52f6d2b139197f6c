/*
 * Shows the merchants in one status bucket as a searchable list with a count above it. The status
 * passed to newInstance is read in initView and sent with every "merchant_list" request. The
 * presenter returns results through getCommonInfo, which copies them into list and then re-applies
 * the last search term through setSearchData, so the adapter shows either the full list or a
 * name-filtered subset. Row taps open different screens depending on the status, and the delete
 * button posts "merchant_drop" and reloads after a successful reply. Pull-to-refresh and a
 * RefreshMerchantThreeEvent on the bus also call loadData again.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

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

public class MerchantListThreeFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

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
     * Set once in initView from the "status" argument; the label, row visibility and click routing
     * all branch on the values "1" to "4". Any other value keeps the layout's own label text, and
     * row taps open nothing.
     */
    private String mStatus = "";//1未提交 2审核中 3审核通过 4待修改

    private MyAdapter mAdapter;

    /**
     * Keeps the status in the arguments Bundle; initView reads it back with "" as the default.
     */
    public static MerchantListThreeFragment newInstance(String status) {
        MerchantListThreeFragment fragment = new MerchantListThreeFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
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
        EventBus.getDefault().register(this);
        mStatus = getArguments().getString("status", "");
        // Each label is only the text after the count; tvDescNumber, filled in getCommonInfo,
        // holds the number that goes before it.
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
                // Filtering runs only when the action arrives with a KeyEvent; a null event leaves
                // the list unchanged. Returning false lets the editor's default action handling
                // continue.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(mContext, etSearch);
                    setSearchData(etSearch.getText().toString().trim());
                }
                return false;
            }
        });

        // Only pull-to-refresh is active, so the whole list comes back in one request and the
        // empty onLoadMore is not used.
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload starts 500 ms after the pull, and finishRefresh runs as soon as
                // loadData returns, not when getCommonInfo receives the reply.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The adapter shows this view whenever its data is empty, for example after a reply with
        // no merchants.
        View emptyView = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, which after a search is the filtered
                // copy and not list, so this is the bean actually on screen.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    switch (view.getId()) {
                        case R.id.tv_del:
                            // Delete is confirmed first. The first button closes the dialog, shows
                            // progress and posts the bean's id as "merchant_drop", and the reply
                            // is handled in getCommonInfo. The delete button is visible only for
                            // status "1" (see convert).
                            UIHelper.showCommonRightBlueDialog(mActivity, "确定删除该商户", "", "确认", "取消",
                                    true, new ITwoClickListener() {
                                        @Override
                                        public void onOneClick(Object data) {
                                            PromptManager.closeCustomDialog();
                                            showProgressDialog();
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("id", bean.getId());
                                            NetworkUtils.postData(params, getPresenter(), "merchant_drop", "Merchant3");
                                        }

                                        @Override
                                        public void onTwoClick(Object data) {
                                            PromptManager.closeCustomDialog();
                                        }
                                    });

                            break;
                        case R.id.rl_all:
                            // Status "1" opens the certification flow at the bean's step, "3"
                            // passes the whole bean to MerchantCertifiedThreeLookActivity, and "4"
                            // also passes getSpecial(). Status "2" matches no branch, so the tap
                            // does nothing.
                            if (TextUtils.equals("1", mStatus)) {
                                MerchantCertifiedThreeActivity.startActivity(mContext,
                                        bean.getId(), bean.getStep());
                            } else if (TextUtils.equals("3", mStatus)) {
                                MerchantCertifiedThreeLookActivity.startActivity(mActivity, bean);
                            } else if (TextUtils.equals("4", mStatus)) {
                                MerchantCertifiedThreeActivity.startActivity(mContext,
                                        bean.getId(), bean.getStep(), bean.getSpecial());
                            }
                            break;
                    }
                }
            }
        });
    }


    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load runs here, not in initView, behind a progress dialog that getCommonInfo
        // hides.
        showProgressDialog();
        loadData();
    }

    /**
     * Asks for all merchants with this tab's status; the reply comes back to getCommonInfo as
     * "merchant_list". The first load, pull-to-refresh, a successful delete and the bus event all
     * call this.
     */
    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", mStatus);
        NetworkUtils.postData(params, getPresenter(), "merchant_list", "Merchant3");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_list_three;
    }

    @Override
    public void getCommonInfo(String result, String method) {
        // Every reply hides the dialog first, whichever method it belongs to.
        hideProgressDialog();
        if (method.equals("merchant_list")) {
            CommonListBean bean = GsonUtils.jsonToBean(result, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    // The count is the size of the full result, not of the filtered view. For
                    // example, with 12 merchants and a search that matches 3, the count still
                    // shows 12.
                    tvDescNumber.setText(bean.getList().size() + "");
                    list.clear();
                    list.addAll(bean.getList());
                    setSearchData(mSearch);
                } else {
                    // setSearchData does nothing when list is empty, so the adapter is handed an
                    // empty list here directly to drop the old rows and show the empty view.
                    tvDescNumber.setText("0");
                    list.clear();
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                // On failure, the server message is shown if there is one; otherwise an empty
                // string goes to the toast helper. The rows already shown stay.
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (method.equals("merchant_drop")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                UIHelper.showCommonSucceedDialog(mActivity, "提交成功", "确认", null);
                // A successful delete reloads, so the count and rows reflect the removal once the
                // next "merchant_list" reply arrives.
                loadData();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Holds the full, unfiltered result of the last successful "merchant_list" reply;
     * setSearchData filters from it.
     */
    private List<CommonListInfoBean> list = new ArrayList<>();

    /**
     * Holds the last search term so that a reload applies the same filter again.
     */
    private String mSearch = "";

    /**
     * Keeps items whose name contains the term, using case-sensitive String.contains. For example,
     * names "Alpha", "Beta" and "Alps" with "Alp" leave Alpha and Alps. An empty term shows all of
     * list. When list is empty, the term is still stored but the adapter is left as it was.
     */
    public void setSearchData(String search) {
        mSearch = search;
        if (EmptyUtils.isNotEmpty(list)) {
            if (!TextUtils.isEmpty(search)) {
                List<CommonListInfoBean> search_list = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    CommonListInfoBean item = list.get(i);
                    if (item.getName().contains(search)) {
                        search_list.add(item);
                    }
                }
                mAdapter.setNewData(search_list);
            } else {
                mAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void onError(String error) {

    }

    /**
     * One adapter serves all four tabs; what each row shows depends on the fragment's mStatus at
     * bind time.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonListInfoBean bean) {
            // rb_type is hidden on every row. In each setGone call, true means visible. The arrow
            // shows for status "1" or "4". The reason text and its divider show only for status
            // "4" with a non-empty reason. tv_arrow shows only for "4", delete only for "1" and
            // tv_look only for "3". Taps on rl_all and tv_del go to the child click listener.
            QMUIRoundButton qmuiRoundButton = holder.getView(R.id.rb_type);
            qmuiRoundButton.setVisibility(View.GONE);
            holder.setText(R.id.tv_title, bean.getName())
                    .setGone(R.id.iv_arrow, TextUtils.equals("1", mStatus) || TextUtils
                            .equals("4", mStatus))
                    .setGone(R.id.tv_reason, TextUtils.equals("4", mStatus) &&
                            !TextUtils.isEmpty(bean.getReason()))
                    .setText(R.id.tv_reason, "审核失败原因:" + bean.getReason())
                    .setGone(R.id.view_reason, TextUtils.equals("4", mStatus) && !TextUtils
                            .isEmpty(bean.getReason()))
                    .setText(R.id.tv_time, bean.getYmd())
                    .setGone(R.id.tv_arrow, TextUtils.equals("4", mStatus))
                    .setGone(R.id.tv_del, TextUtils.equals("1", mStatus))
                    .setGone(R.id.tv_look, TextUtils.equals("3", mStatus))
                    .addOnClickListener(R.id.rl_all)
                    .addOnClickListener(R.id.tv_del);

        }
    }

    /**
     * Delivered on the main thread. It reloads whatever the event's code, whereas
     * MerchantLogThreeActivity acts only on code 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshMerchantThreeEvent event) {
        loadData();
    }
}
