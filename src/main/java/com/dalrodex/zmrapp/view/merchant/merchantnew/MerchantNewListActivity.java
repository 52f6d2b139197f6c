/*
 * Shows the merchants of one review status, fetched from the "merchant_list" call, with a local
 * name filter, pull-to-refresh and swipe-to-delete. The status passed to startActivity picks the
 * title and caption in initViews and is sent as the request parameter. getCommonInfo receives both
 * list and delete responses from the shared presenter and tells them apart by methodName.
 * Unfiltered rows live in list, and setSearchData copies the matching rows into the adapter; it
 * remembers the query so each reload applies it again. A successful delete, or a
 * RefreshMerchantNewEvent without the finish flag, reloads the list.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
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

/**
 * Implements IPoetryView so the presenter calls back getCommonInfo with the raw response text and
 * the method name the request was sent with.
 */
public class MerchantNewListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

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
     * Status from the launching intent. "1" to "4" set the title and caption; the value also
     * decides which rows open the editor and whether swipe delete is on. Any other value leaves
     * the title as the layout has it.
     */
    private String mStatus = "";
    /**
     * Unfiltered rows from the last "merchant_list" response. The adapter shows either
     * this list or a filtered copy of it.
     */
    private List<CommonListInfoBean> list = new ArrayList<>();
    /**
     * Last query given to setSearchData, kept so a refreshed list is filtered the same way; empty
     * means no filter.
     */
    private String mSearch = "";

    /**
     * The status extra is read back in initViews into mStatus.
     */
    public static void startActivity(Context context, String status) {
        Intent intent = new Intent(context, MerchantNewListActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_new_list;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Registered so that onEventMain receives RefreshMerchantNewEvent posts.
        EventBus.getDefault().register(this);
        mStatus = getIntent().getStringExtra("status");
        if (TextUtils.equals("1", mStatus)) {
            tvTopTitle.setText("未提交");
            tvDesc.setText(" 个未提交商户");
        } else if (TextUtils.equals("2", mStatus)) {
            tvTopTitle.setText("审核中");
            tvDesc.setText(" 个审核中商户");
        } else if (TextUtils.equals("3", mStatus)) {
            tvTopTitle.setText("已通过");
            tvDesc.setText(" 个审核通过商户");
        } else if (TextUtils.equals("4", mStatus)) {
            tvTopTitle.setText("待修改");
            tvDesc.setText(" 个待修改商户");
        }
        viewLineBottom.setVisibility(View.GONE);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search runs only when a KeyEvent comes with the action, such as an Enter key
                // press; actions that arrive without one are ignored here. Returning false leaves
                // default handling in place.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(MerchantNewListActivity.this, etSearch);
                    setSearchData(etSearch.getText().toString().trim());
                }
                return false;
            }
        });

        srlCommonRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more is off because loadData sends no paging parameter and the whole list arrives
        // in one response.
        srlCommonRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        //刷新监听
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {

                // After 500 ms this sends the request and ends the refresh animation at once,
                // before the reply arrives; the rows change later, in getCommonInfo.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshlayout.finishRefresh();
                    }
                }, 500);

            }
        });

        rvCommonList.setBackgroundResource(R.color.app_white);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // The adapter shows this layout whenever its data is empty, including a filter that
        // matches nothing.
        View emptyView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // position indexes the adapter's current data, which may be the filtered copy
                // rather than list.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean == null) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.rl_all:
                        //待修改，待提交商户
                        if (TextUtils.equals("1", mStatus)) {
                            MerchantNewCertifiedActivity.startActivity(MerchantNewListActivity.this, bean.getType(), bean.getId(), bean.getStep());
                        } else if (TextUtils.equals("4", mStatus)) {
                            MerchantNewCertifiedActivity.startActivity(MerchantNewListActivity.this, bean.getType(), bean.getId(), bean.getStep(), bean.getSpecial());
                        }
                        break;
                    case R.id.tv_del:
                        // The first button sends "merchant_drop" with this row's id, and its
                        // result is handled in getCommonInfo. Either button closes the dialog
                        // first.
                        UIHelper.showCommonRightBlueDialog(MerchantNewListActivity.this, "是否删除该商户", "", "删除", "取消", true, new ITwoClickListener() {
                            @Override
                            public void onOneClick(Object obj) {
                                PromptManager.closeCustomDialog();

                                showProgressDialog();
                                Map<String, String> params = new HashMap<>();
                                params.put("id", bean.getId());
                                ZmrDataUtils.zmrPostData(params, getPresenter(), "merchant_drop", "Merchant2");
                            }

                            @Override
                            public void onTwoClick(Object obj) {
                                PromptManager.closeCustomDialog();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // Only the first load shows the progress dialog; pull-to-refresh relies on the refresh
        // header instead. getCommonInfo hides it.
        showProgressDialog();
        loadData();
    }

    /**
     * Posts the current status to "merchant_list" through the presenter; the reply comes back in
     * getCommonInfo under that method name.
     */
    private void  loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("status", mStatus);
        ZmrDataUtils.zmrPostData(params, getPresenter(), "merchant_list", "Merchant2");
    }

    @Override
    public void getCommonInfo(String info, String methodName) {

        // Runs for every response, before methodName is checked, so replies under other names also
        // close the dialog.
        hideProgressDialog();

        if (methodName.equals("merchant_list")) {
            CommonListBean bean = GsonUtils.jsonToBean(info, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    // The count is the full list size, not the filtered size: 12 rows with a query
                    // matching 3 still shows 12.
                    tvDescNumber.setText("" + bean.getList().size());

                    // Cleared and refilled in place, so setSearchData applies the stored query to
                    // the fresh rows.
                    list.clear();

                    list.addAll(bean.getList());
                    setSearchData(mSearch);

                } else {
                    tvDescNumber.setText("0");
                    // The adapter is emptied directly here because setSearchData does nothing when
                    // list is empty and would leave the old rows showing.
                    list.clear();
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // An unparsable reply, or a failure with no message, still reaches the toast
                // helper, with empty text.
                ToastUtils.showCenterToast4Api("");
            }
        } else if (methodName.equals("merchant_drop")) {
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {

                UIHelper.showCommonSucceedDialog(this, "删除成功", "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object obj) {
                        PromptManager.closeCustomDialog();
                    }
                });

                // Reloading refreshes both the count and the rows after the removal.
                loadData();

            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public void onError(String exc) {

    }

    /**
     * Keeps the rows of list whose getName contains data as a case-sensitive substring. With rows
     * "Apple" and "apple shop", the query "apple" keeps only "apple shop". When list is empty,
     * only mSearch changes.
     */
    public void setSearchData(String data) {
        mSearch = data;
        if (EmptyUtils.isNotEmpty(list)) {

            if (!TextUtils.isEmpty(data)) {
                List<CommonListInfoBean> dataList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    CommonListInfoBean bean = list.get(i);
                    if (bean.getName().contains(data)) {
                        dataList.add(bean);
                    }
                }

                mAdapter.setNewData(dataList);
            } else {
                // With no query, the adapter is given list itself, not a copy.
                mAdapter.setNewData(list);
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Hides the keyboard before finishing.
            AppUtils.hideSoftKeyBroad(MerchantNewListActivity.this, etSearch);
            finish();
        }
    }

    /**
     * Delivered on the main thread. A finish event closes the screen; any other event reloads the
     * list and keeps the current query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshMerchantNewEvent event) {
        if (event.isFinish()) {
            finish();
        } else {
            loadData();
        }
    }

    /**
     * An inner class, so convert can read mStatus and the activity's resources.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_new_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {

            /*
            商户类型 1-个体商户 2-小微商户 3-企业商户
             */
            QMUIRoundButton rbType = helper.getView(R.id.rb_type);
            // Types "1", "2" and "3" each set the badge text, its text colour and a matching
            // tinted background.
            if (TextUtils.equals("1", item.getType())) {
                rbType.setText("个体户");
                rbType.setTextColor(getResources().getColor(R.color.c_F67373));
                QMUIUtils.setQMUIRoundButtonBg(MerchantNewListActivity.this, rbType, R.color.c_10_F67373);
            } else if (TextUtils.equals("2", item.getType())) {
                rbType.setText("小微");
                rbType.setTextColor(getResources().getColor(R.color.c_EC9663));
                QMUIUtils.setQMUIRoundButtonBg(MerchantNewListActivity.this, rbType, R.color.c_10_EC9663);
            } else if (TextUtils.equals("3", item.getType())) {
                rbType.setText("企业");
                rbType.setTextColor(getResources().getColor(R.color.app_blue));
                QMUIUtils.setQMUIRoundButtonBg(MerchantNewListActivity.this, rbType, R.color.app_blue_10);
            }

            SwipeMenuLayout sml_del = helper.getView(R.id.sml_del);
            // Swipe delete is enabled only for statuses "1" and "4", the same statuses whose rows
            // open the editor.
            if (TextUtils.equals("1", mStatus) || TextUtils.equals("4", mStatus)) {
                sml_del.setSwipeEnable(true);
            } else {
                sml_del.setSwipeEnable(false);
            }

            // The boolean passed to setGone is the visible flag. The reason line shows only for
            // status "4" and only when the reason is non-empty.
            helper.setGone(R.id.tv_reason, (TextUtils.equals("4", mStatus) && !TextUtils.isEmpty(item.getReason()) ? true : false)).setText(R.id.tv_reason, "审核失败原因：" + item.getReason());
            helper.setGone(R.id.tv_arrow, TextUtils.equals("4", mStatus)).setText(R.id.tv_arrow, "修改");
            helper.setGone(R.id.iv_arrow, TextUtils.equals("1", mStatus));
            // Registering rl_all and tv_del here is what routes their taps to onItemChildClick.
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_time, item.getYmd())
                    .addOnClickListener(R.id.rl_all)
                    .addOnClickListener(R.id.tv_del);
        }
    }
}
