/*
 * Shows the submission history of one merchant and lets the user reopen the first record for
 * editing. The type, id and special flag come in through startActivity extras and are read in
 * initViews, which also wires pull-to-refresh and the adapter. initDatas sends the first
 * "merchant_log" request, and its reply replaces the adapter data in getCommonInfo. Only the row
 * at position 0 gets the main-colour button and opens MerchantCertifiedActivity, passing the
 * special flag along. A RefreshMerchantEvent closes the screen.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类  名：历史记录详情
 */
public class MerchantLogActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;

    private String mType = "";// 1个体户 2小微 3企业
    /**
     * These defaults are overwritten in initViews; getStringExtra returns null for an absent
     * extra.
     */
    private String mId = "0";
    /**
     * A non-empty value changes the first row's button text and is forwarded to the edit screen.
     */
    private String mSpecial = "";

    public static void startActivity(Context mContext, String type, String id, String special) {
        Intent intent = new Intent(mContext, MerchantLogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("special", special);
        mContext.startActivity(intent);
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
        // Must run before any bound view field is used below.
        ButterKnife.bind(this);
        // Lets onEventMain close this screen when a RefreshMerchantEvent is posted.
        EventBus.getDefault().register(this);

        mType = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");
        mSpecial = getIntent().getStringExtra("special");

        tvTopTitle.setText("历史记录");
        viewLineBottom.setVisibility(View.VISIBLE);
        srlCommonRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        srlCommonRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 500 ms, reloads, and closes the indicator without waiting for the reply.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        View view = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // only the newest record can be edited
                if (position == 0) {
                    CommonListInfoBean bean = mAdapter.getData().get(position);
                    if (bean != null) {
                        // Uses the overload that also passes mSpecial, unlike the call from
                        // MerchantListFragment.
                        MerchantCertifiedActivity.startActivity(MerchantLogActivity.this, bean.getType(), bean.getId(), bean.getStep(), mSpecial);
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Closed in getCommonInfo when the reply arrives.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", mType);
        // Type and id together select the record history; the "merchant_log" tag routes the reply.
        map.put("id", mId);
        NetworkUtils.postData(map, getPresenter(), "merchant_log", "Merchant");
    }

    @Override
    public void getCommonInfo(String data, String requestTag) {
        hideProgressDialog();
        if (requestTag.equals("merchant_log")) {
            CommonListBean bean = GsonUtils.jsonToBean(data, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    // An empty list lets the adapter show the error layout as its empty view.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * The click is wired to iv_back by the binding class.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_log);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommonListInfoBean item) {
            QMUIRoundButton qmuiRoundButton = baseViewHolder.getView(R.id.rb_next);
            // Matches the click rule: with 3 records, only the first button gets the main colour
            // and can open the edit screen, the other two are grey.
            if (baseViewHolder.getAdapterPosition() == 0) {
                QMUIUtils.setQMUIRoundButtonBg(MerchantLogActivity.this, qmuiRoundButton, R.color.app_main);
                if (!TextUtils.isEmpty(mSpecial)) {
                    qmuiRoundButton.setText("修改重新提交");
                } else {
                    qmuiRoundButton.setText("去修改");
                }
            } else {
                QMUIUtils.setQMUIRoundButtonBg(MerchantLogActivity.this, qmuiRoundButton, R.color.c_A4A4A4);
                qmuiRoundButton.setText("去修改");
            }
            // The reason label is set on every row, even when the reason is empty.
            baseViewHolder.setText(R.id.tv_title, "商户名称：" + item.getName())
                    .setText(R.id.tv_time, "提交时间：" + item.getYmd())
                    .setText(R.id.tv_reason, "审核失败原因：" + item.getReason())
                    .addOnClickListener(R.id.rb_next);
        }
    }

    @Override
    public void onError(String error) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshMerchantEvent event) {
        // Closes the history instead of reloading it.
        finish();
    }
}
