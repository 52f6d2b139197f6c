/*
 * Shows the submission history of one merchant, taken from the type and id in the launching
 * Intent, and lets the newest entry be reopened for editing. loadData sends a "merchant_log"
 * request through the shared CommonPresenter, and getCommonInfo puts the returned list into the
 * adapter. Only the row at position 0 is styled as active and responds to its button, which opens
 * MerchantNewCertifiedActivity with the stored special value. A RefreshMerchantNewEvent closes the
 * screen.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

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
 * 描述：历史记录
 */
@Deprecated
public class MerchantNewLogActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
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
    private String mType = "";// 商户类型：1个体 2小微 3企业
    /**
     * The initial values are replaced in initViews by the Intent extras. An extra that is missing
     * becomes null.
     */
    private String mId = "0";// 商户ID
    /**
     * A non-empty value changes the first row's button text and is passed on to
     * MerchantNewCertifiedActivity.
     */
    private String mSpecial = "";

    /**
     * Puts type, id and special under the keys that initViews reads back, then starts the activity
     * from the given context.
     */
    public static void startActivity(Context context, String type, String id, String special) {
        Intent intent = new Intent(context, MerchantNewLogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("special", special);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_title_recyclerview_refresh;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Registers this activity so that onEventMain runs on the main thread when a
        // RefreshMerchantNewEvent is posted.
        EventBus.getDefault().register(this);
        mType = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");
        mSpecial = getIntent().getStringExtra("special");
        tvTopTitle.setText("历史记录");
        viewLineBottom.setVisibility(View.VISIBLE);

        srlCommonRefresh.setEnableRefresh(true);
        // Load-more is off because the log request has no paging parameters and returns all
        // records at once.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms the reload is sent and the refresh header closes at once, without
                // waiting for the reply.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View view = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rb_next:
                        // 只有最新一条记录可以修改
                        if (position == 0) {
                            CommonListInfoBean bean = mAdapter.getData().get(position);
                            if (bean != null) {
                                MerchantNewCertifiedActivity.startActivity(MerchantNewLogActivity.this, bean.getType(), bean.getId(), bean.getStep(), mSpecial);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The progress dialog is hidden in getCommonInfo when the reply arrives.
        showProgressDialog();
        loadData();
    }

    /**
     * Sends the merchant type and id as "merchant_log" under "Merchant2". The reply comes back to
     * getCommonInfo.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", mType);
        map.put("id", mId);
        NetworkUtils.postData(map, getPresenter(), "merchant_log", "Merchant2");
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void getCommonInfo(String data, String requestType) {
        hideProgressDialog();
        if (requestType.equals("merchant_log")) {
            CommonListBean bean = GsonUtils.jsonToBean(data, CommonListBean.class);
            // A successful empty reply sets an empty list, so the adapter shows its error layout
            // as the empty view.
            if (bean != null && bean.isSucceed()) {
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

    /**
     * 商户信息有更新时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshMerchantNewEvent message) {
        // Any update to merchant data closes this history screen instead of reloading it.
        finish();
    }


    /**
     * 历史记录适配器
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_log);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean data) {
            QMUIRoundButton btNext = helper.getView(R.id.rb_next);
            // The first row gets the main app colour, and all other rows are grey. The first row's
            // text is "修改重新提交" when a special value is present, and "修改" when it is not.
            if (helper.getAdapterPosition() == 0) {
                QMUIUtils.setQMUIRoundButtonBg(MerchantNewLogActivity.this, btNext, R.color.app_main);
                if (!TextUtils.isEmpty(mSpecial)) {
                    btNext.setText("修改重新提交");
                } else {
                    btNext.setText("修改");
                }
            } else {
                QMUIUtils.setQMUIRoundButtonBg(MerchantNewLogActivity.this, btNext, R.color.c_A4A4A4);
                btNext.setText("修改");
            }
            // The failure reason is always shown, with no check for an empty value. The button is
            // registered so that its taps reach the item child click listener.
            helper.setText(R.id.tv_title, "商户名称：" + data.getName())
                    .setText(R.id.tv_time, "提交时间：" + data.getYmd())
                    .setText(R.id.tv_reason, "审核失败原因：" + data.getReason())
                    .addOnClickListener(R.id.rb_next);
        }
    }
}
