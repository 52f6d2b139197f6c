/*
 * Shows the list of unbind records. On start it opens a progress dialog and posts "unbind_list"
 * with no parameters. getCommonInfo parses the reply and swaps the whole list into MyAdapter,
 * which renders a date, a serial and a type per row. Pull-to-refresh posts the same request again
 * after a 500 ms delay, and load-more is switched off, so each load replaces the full list.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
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
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SnUnbindListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SnUnbindListActivity.class));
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
        // Binds the fields annotated above before they are used just below.
        ButterKnife.bind(this);
        mTvTopTitle.setText("解绑记录");
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        // onLoadMore is left empty because load-more is disabled two lines above.
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After 500 ms the request is posted and the refresh spinner is finished
                // immediately, so the spinner stops before the reply arrives. The list then
                // updates whenever getCommonInfo runs.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(mLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View errorView = View.inflate(SnUnbindListActivity.this, R.layout.common_layout_error, null);
        // The adapter shows this error layout whenever its data list is empty, including after an
        // empty reply.
        mAdapter.setEmptyView(errorView);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The progress dialog appears on the first load only; the refresh path does not open one,
        // and getCommonInfo hides it when the reply arrives.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // The parameter map is empty, so there is no paging, and every call asks for the same full
        // list.
        NetworkUtils.postData(params, getPresenter(), "unbind_list", "Unbind");
    }

    @Override
    public void getCommonInfo(String result, String action) {
        hideProgressDialog();
        if (action.equals("unbind_list")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean.isSucceed()) {
                // A null or empty list becomes a fresh empty list, which clears any old rows and
                // brings up the empty view.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                // A failed reply leaves the current rows in place and only shows the server
                // message.
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Renders one unbind record per row using the item_sn_unbind_list layout.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_sn_unbind_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonListInfoBean bean) {
            // Each row shows three labelled values, e.g. a serial of ABC123 appears as
            // "SN号：ABC123".
            holder.setText(R.id.tv_date, "解绑时间：" + bean.getYmd())
                    .setText(R.id.tv_sn, "SN号：" + bean.getSn())
                    .setText(R.id.tv_style, "机具类型：" + bean.getType());
        }
    }


}
