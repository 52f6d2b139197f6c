/*
 * Shows the submission history of one merchant and lets the first record be reopened for editing.
 * The starter puts type, id and special into the Intent, initViews reads them, and initDatas posts
 * "merchant_log" with type and id; getCommonInfo then fills the adapter. The first row's button is
 * highlighted and opens MerchantCertifiedThreeActivity with that record's id and step plus
 * special, while the buttons on other rows are grey and do nothing. A RefreshMerchantThreeEvent
 * with code 2 closes the screen.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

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

public class MerchantLogThreeActivity extends BaseMvpActivity<CommonPresenter> implements
        ICommonContract.IPoetryView {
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

    /**
     * initViews always overwrites these, and getStringExtra returns null for any extra the Intent
     * lacks, so these values are not fallbacks.
     */
    private String mType = "";
    private String mId = "0";
    private String mSpecial = "";

    private MyAdapter mAdapter;

    /**
     * All three values travel as String extras. An empty special changes the first row's button
     * text and is passed on unchanged when editing.
     */
    public static void startActivity(Context context, String type, String id, String special) {
        Intent intent = new Intent(context, MerchantLogThreeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("special", special);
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
        ButterKnife.bind(this);
        // Registering on the bus lets onEventMain close this screen when another screen posts code
        // 2.
        EventBus.getDefault().register(this);
        mType = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");
        mSpecial = getIntent().getStringExtra("special");

        tvTopTitle.setText("历史记录");
        viewLineBottom.setVisibility(View.VISIBLE);

        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload starts after 500 ms, and finishRefresh runs as soon as loadData
                // returns, not when the reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View emptyView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);

        // Only rb_next is registered in convert, so this handles button taps. Positions other than
        // 0 fall through the switch, so those buttons do nothing even though they take clicks.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter
                .OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // only the newest record can be edited
                switch (position) {
                    case 0:
                        CommonListInfoBean bean = mAdapter.getData().get(position);
                        if (bean != null) {
                            MerchantCertifiedThreeActivity.startActivity(MerchantLogThreeActivity
                                    .this, bean.getId(), bean.getStep(), mSpecial);
                        }
                        break;
                }

            }
        });
    }


    @Override
    protected void initDatas() {
        super.initDatas();
        // The first load runs behind a progress dialog that getCommonInfo hides.
        showProgressDialog();
        loadData();
    }

    /**
     * The reply comes back to getCommonInfo as "merchant_log".
     */
    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", mType);
        params.put("id", mId);
        NetworkUtils.postData(params, getPresenter(), "merchant_log", "Merchant3");
    }

    @Override
    public void getCommonInfo(String result, String method) {
        hideProgressDialog();
        if (method.equals("merchant_log")) {
            CommonListBean bean = GsonUtils.jsonToBean(result, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                // An empty or missing list replaces the rows with a new empty list so the empty
                // view shows. On failure, a toast appears and the previous rows stay.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }


    @Override
    public void onError(String error) {

    }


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
        protected void convert(BaseViewHolder holder, CommonListInfoBean bean) {
            QMUIRoundButton qMUIRoundButton = holder.getView(R.id.rb_next);
            // Colour and text are set on every bind, both for position 0 and for the others, so a
            // recycled holder never keeps the first row's look. The first row's text depends on
            // whether mSpecial is empty.
            if (holder.getAdapterPosition() == 0) {
                QMUIUtils.setQMUIRoundButtonBg(MerchantLogThreeActivity.this, qMUIRoundButton,
                        R.color.app_main);
                if (!TextUtils.isEmpty(mSpecial)) {
                    qMUIRoundButton.setText("修改重新提交");
                } else {
                    qMUIRoundButton.setText("去修改");
                }
            } else {
                QMUIUtils.setQMUIRoundButtonBg(MerchantLogThreeActivity.this, qMUIRoundButton,
                        R.color.c_A4A4A4);
                qMUIRoundButton.setText("去修改");
            }

            // The reason line is set on every row, even when getReason() is empty.
            holder.setText(R.id.tv_title, "商户名称：" + bean.getName())
                    .setText(R.id.tv_time, "提交时间：" + bean.getYmd())
                    .setText(R.id.tv_reason, "审核失败原因：" + bean.getReason())
                    .addOnClickListener(R.id.rb_next);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshMerchantThreeEvent event) {
        // Any code other than 2 is ignored; this screen does not reload on the event.
        if (event.getCode() == 2) {
            finish();
        }
    }
}
