/*
 * Shows the rows nested inside a CommonListInfoBean that the caller passes in; this screen sends
 * no request of its own. startActivity turns the bean into JSON and puts it in the Intent next to
 * a title. initViews parses that JSON back and fills the adapter with the bean's nested list. The
 * title is also kept in a field because every row uses it to pick the label of its first line.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;

import java.util.ArrayList;

/**
 * 展示钱包数据详情
 */
public class WalletInfoDetailsActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private MyAdapter mAdapter;

    /**
     * Read by MyAdapter.convert for each row, so it must be set before rows are bound, which
     * initViews does.
     */
    private String title = "";

    public static void startActivity(Context context, String title, CommonListInfoBean bean) {
        Intent intent = new Intent(context, WalletInfoDetailsActivity.class);
        intent.putExtra("title", title);
        // The whole bean, including its nested list, travels as one JSON string under "json".
        intent.putExtra("json", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_title_recyclerview_refresh;
    }

    @Override
    protected void initViews() {
        // The fields must be bound before the title and the list are touched below.
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            mTvTopTitle.setText(title);
        }
        // Pull-to-refresh is on and load-more is off. A pull waits 500 ms, calls loadData, then
        // ends the refresh.
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        //结束刷新
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);

        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View errorView = View.inflate(this, R.layout.common_layout_error, null);
        // The error layout shows whenever the adapter holds no rows.
        mAdapter.setEmptyView(errorView);

        String json = getIntent().getStringExtra("json");
        // If the extra is missing, empty or does not parse, no data is set and the error view
        // stays.
        if (!TextUtils.isEmpty(json)) {
            CommonListInfoBean listInfoBean = GsonUtils.jsonToBean(json, CommonListInfoBean.class);
            if (listInfoBean != null) {
                // The rows are the bean's own nested list of CommonListInfoBean. A list that
                // EmptyUtils does not report as non-empty becomes an empty list.
                if (EmptyUtils.isNotEmpty(listInfoBean.getList())) {
                    mAdapter.setNewData(listInfoBean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            }
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void loadData() {
    }

    @Override
    public void getCommonInfo(String json, String action) {

    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_wallet_info_details);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            // The first label is "奖励名称" only when the title contains "阶段奖励". For example, a title
            // of "阶段奖励明细" gives "奖励名称", while an empty title or any other text gives "开通人". Money
            // is shown as getMoney() followed by "元", without further formatting.
            helper.setText(R.id.tv_name_title, TextUtils.isEmpty(title) || !title.contains("阶段奖励") ? "开通人" : "奖励名称")
                    .setText(R.id.tv_name_right, bean.getName())
                    .setText(R.id.tv_sn_right, bean.getSn())
                    .setText(R.id.tv_ymd_right, bean.getYmd())
                    .setText(R.id.tv_money_right, bean.getMoney() + "元");
        }
    }
}
