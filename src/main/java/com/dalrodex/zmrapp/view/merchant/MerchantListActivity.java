/*
 * Shows the merchants whose status matches a code passed in the launch intent, and lets the user
 * search and delete them. loadData posts the status to the presenter. The reply comes back in
 * getCommonInfo under the tag "merchant_list", where it is cached in list and filtered through
 * setSearchData into the adapter. For statuses "1" and "4", rows can be tapped to open an edit
 * screen or swiped to delete. A delete posts "merchant_drop", and success triggers a full reload.
 * Any RefreshMerchantEvent closes the screen.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.util.ZmrDataUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.et_search)
    EditText etSearch;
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
     * Status code from the intent. It is sent with every list request and decides the title, the
     * tap target and whether rows can be swiped. It is null when the extra is absent, and then no
     * title branch matches.
     */
    private String mStatus = "";
    /**
     * Full result of the last successful load; the adapter is given either this list or a filtered
     * copy of it.
     */
    private List<CommonListInfoBean> list = new ArrayList<>();
    /**
     * Last search query, reapplied after each reload so a refresh keeps the current filter.
     */
    private String mSearch = "";


    /**
     * Callers should pass "1" to "4"; other values leave the title and description at their layout
     * defaults.
     */
    public static void startActivity(Context context, String status) {
        Intent intent = new Intent(context, MerchantListActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }


    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_list;
    }

    @Override
    protected void initViews() {

        // Views must be bound before any of them is touched below; registration is what lets
        // onEventMain receive events.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        mStatus = getIntent().getStringExtra("status");
        if (TextUtils.equals("1", mStatus)) {//未提交
            tvTopTitle.setText("未提交");
            tvDesc.setText(" 个未提交商户");
        } else if (TextUtils.equals("2", mStatus)) {//审核中
            tvTopTitle.setText("审核中");
            tvDesc.setText(" 个审核中商户");
        } else if (TextUtils.equals("3", mStatus)) {//已通过
            tvTopTitle.setText("已通过");
            tvDesc.setText(" 个审核通过商户");
        } else if (TextUtils.equals("4", mStatus)) {//待修改
            tvTopTitle.setText("待修改");
            tvDesc.setText(" 个待修改商户");
        }
        viewLineBottom.setVisibility(View.GONE);

        // The search runs only when the action carries a key event. Returning false leaves the
        // editor's default action handling in place.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(MerchantListActivity.this, etSearch);
                    setSearchData(etSearch.getText().toString().trim());
                }
                return false;
            }
        });

        // The list request sends no page parameters, so only pull-to-refresh is active and
        // onLoadMore is left empty.
        srlCommonRefresh.setEnableRefresh(true);//启用下拉刷新
        srlCommonRefresh.setEnableLoadMore(false);//禁用上拉加载
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay this starts the reload and ends the refresh animation at
                // once, before the server reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        rvCommonList.setBackgroundResource(R.color.app_white);

        LinearLayoutManager manager = new LinearLayoutManager(MerchantListActivity.this);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        View emptyView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the adapter's current data, which may be the filtered copy,
                // so the bean is always the row the user sees.
                final CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    switch (view.getId()) {
                        // Status "1" opens certification at the merchant's saved step, and status
                        // "4" opens the log screen with its special flag. Any other status ignores
                        // the tap.
                        case R.id.rl_all:
                            if (TextUtils.equals("1", mStatus)) {//未提交
                                MerchantCertifiedActivity.startActivity(MerchantListActivity.this,bean.getType(),bean.getId(), bean.getStep());
                            } else if (TextUtils.equals("4", mStatus)) {//待修改
                                MerchantLogActivity.startActivity(MerchantListActivity.this,bean.getType(),bean.getId(),bean.getSpecial());
                            }
                            break;
                        // Only the second dialog button deletes. It shows a progress dialog that
                        // getCommonInfo hides when the "merchant_drop" reply comes in.
                        case R.id.tv_del:
                            UIHelper.showCommonDialog(MerchantListActivity.this, "确认删除该商户", "", "再看看", "确认", true, new ITwoClickListener() {
                                @Override
                                public void onOneClick(Object obj) {
                                    PromptManager.closeCustomDialog();
                                }

                                @Override
                                public void onTwoClick(Object obj) {
                                    PromptManager.closeCustomDialog();

                                    showProgressDialog();
                                    Map<String, String> map = new HashMap<>();
                                    map.put("id", bean.getId());
                                    ZmrDataUtils.zmrPostData(map, getPresenter(), "merchant_drop", "Merchant");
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
        // The progress dialog is shown only for this first load; pull-to-refresh relies on the
        // refresh header instead.
        showProgressDialog();
        loadData();
    }

    /**
     * The reply is routed to getCommonInfo with the tag "merchant_list".
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("status", mStatus);
        ZmrDataUtils.zmrPostData(map, getPresenter(), "merchant_list", "Merchant");
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void getCommonInfo(String data, String tag) {
        // Hidden first, so it closes for both tags and for failed replies alike.
        hideProgressDialog();
        if (tag.equals("merchant_list")) {
            CommonListBean bean = GsonUtils.jsonToBean(data, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    // The count is the size of the full list, not of the filtered rows. For
                    // example, 12 merchants with a query matching 3 shows "12" above 3 rows.
                    tvDescNumber.setText(bean.getList().size()+"");
                    list.clear();
                    list.addAll(bean.getList());
                    setSearchData(mSearch);
                } else {
                    tvDescNumber.setText("0");
                    // Clears the rows so the empty view shows. The full list is cleared too.
                    list.clear();
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (tag.equals("merchant_drop")) {

            // A successful delete reloads the whole list from the server rather than removing the
            // row locally, which also reapplies mSearch.
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                loadData();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }


    /**
     * The query is stored even when list is empty, so the next load applies it. Matching is a
     * case-sensitive substring test on the name: with names "Apple Shop" and "apple bar", the
     * query "Apple" keeps only the first. An empty query shows the full list, and an empty list
     * leaves the adapter untouched.
     */
    public void setSearchData(String search) {
        mSearch = search;
        if (EmptyUtils.isNotEmpty(list)) {
            if (!TextUtils.isEmpty(search)) {
                List<CommonListInfoBean> searchList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    CommonListInfoBean bean = list.get(i);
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


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The keyboard is hidden before finishing, since the search field may still hold
                // focus.
                AppUtils.hideSoftKeyBroad(this, etSearch);
                finish();
                break;

        }
    }


    /**
     * Declared as an inner class so that convert can read mStatus.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonListInfoBean item) {

            SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.sml_del);

            // Rows are recycled, so both branches set the swipe state explicitly. Delete is
            // reachable only for statuses "1" and "4".
            if (TextUtils.equals("1", mStatus) || TextUtils.equals("4", mStatus)) {//未提交
                swipeMenuLayout.setSwipeEnable(true);
            } else {
                swipeMenuLayout.setSwipeEnable(false);
            }


            // The arrow's visibility follows the same status check as swiping and tapping.
            holder.setGone(R.id.iv_arrow, TextUtils.equals("1", mStatus) || TextUtils.equals("4", mStatus) );


            // Both child ids are routed to the OnItemChildClickListener set in initViews.
            holder
                    .setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_time, item.getYmd())
                    .addOnClickListener(R.id.rl_all, R.id.tv_del);

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshMerchantEvent event) {
        finish();
    }

}
