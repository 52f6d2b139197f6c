/*
 * Shows a list of trade amounts for an id, type, date and category that arrive as Intent extras.
 * initViews reads the extras and sets the title. It turns off both refresh and load-more, and
 * installs the list adapter with an error layout as the empty view. initDatas shows a progress
 * dialog and calls loadData, which posts the four values under the "trade_detail" tag.
 * getCommonInfo parses the reply into a CommonBean. On success it replaces the title with the
 * server's title and swaps in the returned rows.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 交易额详情
 */
public class TradeDetailWarActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * The "" defaults are replaced in initViews. getStringExtra gives null for a missing extra,
     * and that null then goes into the request map.
     */
    private String mId = "";
    private String mType = "";
    private String mYmd = "";
    private String mCate = "";


    /**
     * The four keys written here are the same keys initViews reads back.
     */
    public static void startActivity(Context context, String id, String type, String ymd, String cate) {
        Intent intent = new Intent(context, TradeDetailWarActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("ymd", ymd);
        intent.putExtra("cate", cate);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        mYmd = getIntent().getStringExtra("ymd");
        mCate = getIntent().getStringExtra("cate");

        // Placeholder title shown until a successful reply supplies bean.getTitle().
        tvTopTitle.setText("交易额详情");
        // With refresh disabled, the onRefresh handler below runs only if refresh is turned back
        // on.
        srlCommonRefresh.setEnableRefresh(false);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 500 ms before reloading. finishRefresh is called right after the request
                // is posted, not when the reply arrives.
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
        // The error layout shows whenever the adapter has no rows, including after a successful
        // reply with an empty list.
        mAdapter.setEmptyView(errorView);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog is hidden at the start of getCommonInfo, whatever action the reply carries.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        map.put("type", mType);
        map.put("ymd", mYmd);
        map.put("cate", mCate);
        // "trade_detail" is the action that getCommonInfo checks for; "War" is passed as the
        // fourth argument.
        NetworkUtils.postData(map, getPresenter(), "trade_detail", "War");
    }

    @Override
    public void getCommonInfo(String json, String action) {
        hideProgressDialog();
        // Responses with other actions are ignored apart from hiding the dialog.
        if (action.equals("trade_detail")) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean.isSucceed()) {
                tvTopTitle.setText(bean.getTitle());
                // If EmptyUtils does not report the list as non-empty, a new empty list is set.
                // This clears rows from any earlier load and brings up the error view.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                // On failure the current rows and title stay as they are, and only the server
                // message is shown.
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    private MyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_detail_war;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * One row per CommonListInfoBean using item_trade_detail. Each row shows the name, the money
     * formatted by BigDecimalUtils, a fixed "元" unit label and a hidden arrow.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_trade_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            // setGone with false hides the arrow on every row.
            helper.setText(R.id.tv_title, bean.getName())
                    .setText(R.id.tv_money, BigDecimalUtils.format(bean.getMoney()))
                    .setText(R.id.tv_type, "元")
                    .setGone(R.id.iv_arrow, false);
        }
    }
}
