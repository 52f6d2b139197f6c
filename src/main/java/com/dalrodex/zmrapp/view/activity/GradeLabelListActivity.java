/*
 * Fetches the grade labels with the "grade_label" action and shows each one as an icon, a title
 * and a description. The list can be pulled to refresh but is never paged. initDatas makes the
 * first request behind a progress dialog, a pull repeats it, and getCommonInfo replaces the
 * adapter's whole data set with each successful reply. Rows take no clicks; only the back button
 * reacts, through onViewClicked.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 段位标签
 * Read-only list of grade labels, opened from the Mine page (ll_dwbq). Its views and the iv_back
 * click are wired by GradeLabelListActivity_ViewBinding.
 */
public class GradeLabelListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Filled by the view binding; initViews dereferences all three, so binding must happen before
     * it runs.
     */
    TextView mTvTopTitle;
    SmartRefreshLayout srlCommonRefresh;
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, GradeLabelListActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_label_list;
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("段位标签");
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The request starts 500 ms after the pull; finishRefresh runs as soon as the
                // request is sent, not when the reply comes back.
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
        // Displayed while the adapter holds no rows.
        mAdapter.setEmptyView(View.inflate(this, R.layout.common_layout_error, null));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // Sends an empty parameter map; the reply returns through getCommonInfo tagged
        // "grade_label".
        NetworkUtils.postData(new HashMap<String, String>(), getPresenter(), "grade_label");
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // Closes the dialog from initDatas before the action is checked, so any reply hides it.
        hideProgressDialog();
        if (TextUtils.equals("grade_label", action)) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    // Replacing the data with an empty list drops the old rows, so the empty view
                    // appears after a successful but empty reply.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                // When the reply does not parse or has no msg, the toast gets an empty string.
                ToastUtils.showCenterToast4Api(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "");
            }
        }
    }

    /**
     * The binding calls this for clicks; only iv_back is handled, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_grade_label_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            // With no icon, the recycled ImageView is cleared so it does not keep the icon of a
            // row shown earlier.
            if (EmptyUtils.isNotEmpty(item.getIcon())) {
                Glide.with(mContext).load(item.getIcon()).into(ivIcon);
            } else {
                Glide.with(mContext).clear(ivIcon);
            }
            // No clickable child is registered, so the rows do not respond to taps.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_desc, item.getDesc());
        }
    }
}
