/*
 * Loads the 5G card products with the "5g_list" action and shows them in a single-column list. The
 * list can be pulled to refresh but never loads more pages. The first load runs from initDatas
 * behind a progress dialog, and later loads come from the pull gesture. Each reply reaches
 * getCommonInfo, which stores the reply's notice text in mTxt and replaces the adapter's whole
 * data set. Tapping a row then passes the current notice and that row's bean to the apply screen.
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
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 5G申卡
 * Merchant-mode channel "6": lists the 5G phone-card products. A product opens
 * FiveGApplyActivity with the list's notice text; the title-right text opens the records.
 */
public class FiveGListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Set in initViews; getCommonInfo writes replies into it, so it stays null until initViews has
     * run.
     */
    private MyAdapter mAdapter;
    /**
     * Notice text of the last "5g_list" reply, handed to the apply screen.
     */
    private String mTxt = "";

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FiveGListActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fiveg_list;
    }

    @Override
    protected void initViews() {
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        TextView tvTitleRight = findViewById(R.id.tv_title_right);
        SmartRefreshLayout srlCommonRefresh = findViewById(R.id.srl_common_refresh);
        RecyclerView rvCommonList = findViewById(R.id.rv_common_list);

        tvTopTitle.setText("5G申卡");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("申卡记录");
        tvTitleRight.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                FiveGRecordActivity.startActivity(FiveGListActivity.this);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        // Refresh is on and load-more is off, since each reply is one full list; onLoadMore is
        // left empty.
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload starts 500 ms after the pull, and finishRefresh is called as soon as
                // loadData has sent the request, so the spinner stops before the reply arrives;
                // the rows change only when getCommonInfo handles the answer.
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
        // The adapter shows this layout whenever its data is empty, including after a successful
        // reply with no products.
        mAdapter.setEmptyView(View.inflate(this, R.layout.common_layout_error, null));
        // convert registers only ll_all as a clickable child, so any child click here means the
        // whole row was tapped; mTxt is read at tap time, so the apply screen gets the notice of
        // the latest successful reply.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean item = mAdapter.getData().get(position);
                if (item != null) {
                    FiveGApplyActivity.startActivity(FiveGListActivity.this, mTxt, item);
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // getCommonInfo hides this dialog first thing; refreshes call loadData alone and show no
        // dialog.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // Sends an empty parameter map; the reply comes back through getCommonInfo tagged with the
        // action "5g_list".
        NetworkUtils.postData(new HashMap<String, String>(), getPresenter(), "5g_list", "Business");
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // Hidden before the action check, so any reply closes the dialog.
        hideProgressDialog();
        if (TextUtils.equals("5g_list", action)) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Overwritten on every successful reply, even when the product list is empty.
                mTxt = bean.getTxt();
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    // Passing an empty list instead of the reply's null or empty one clears stale
                    // rows and lets the empty view appear.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                // When the reply fails to parse or carries no msg, the toast gets an empty string.
                ToastUtils.showCenterToast4Api(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "");
            }
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_fiveg_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView ivImg = helper.getView(R.id.iv_img);
            // Rows are recycled, so when there is no icon the Glide load is cleared and the
            // drawable removed; otherwise a reused row could keep another product's picture.
            if (EmptyUtils.isNotEmpty(item.getIcon())) {
                Glide.with(mContext).load(item.getIcon()).into(ivImg);
            } else {
                Glide.with(mContext).clear(ivImg);
                ivImg.setImageDrawable(null);
            }
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_desc, item.getDesc())
                    .addOnClickListener(R.id.ll_all);
        }
    }
}
