/*
 * Shows a team score screen with a total and a per-member list for the period passed in at launch.
 * initViews reads the launch extras, fills the header and wires the list adapter. initDatas then
 * shows a progress dialog and posts the request through the shared presenter. The reply arrives in
 * getCommonInfo, which matches the tag used in loadData and either fills the total and the list or
 * toasts the server message. Tapping a row's ll_all view opens the coupon detail for that row's
 * id.
 */
package com.dalrodex.zmrapp.view.card;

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

public class CardTeamScoreActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    // 获取数据参数
    private String mYmd = "";

    private MyAdapter mAdapter;

    /**
     * ymd becomes the request parameter, and ymd_show is only the text in the header's right-hand
     * slot; both travel as intent extras that initViews reads back.
     */
    public static void startActivity(Context context, String ymd, String ymd_show) {
        Intent intent = new Intent(context, CardTeamScoreActivity.class);
        intent.putExtra("ymd", ymd);
        intent.putExtra("ymd_show", ymd_show);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_team_score;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // getStringExtra returns null when the extra is absent, which replaces the empty default;
        // loadData copes with that because TextUtils.isEmpty treats null as empty.
        mYmd = getIntent().getStringExtra("ymd");
        String ymdShow = getIntent().getStringExtra("ymd_show");

        tvTopTitle.setText("我的团队");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(ymdShow);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View emptyView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);

        // Only views registered with addOnClickListener in MyAdapter.convert (ll_all) trigger this
        // listener, and position indexes the adapter's current data list.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean listInfoBean = mAdapter.getData().get(position);
                if (listInfoBean != null) {
                    // 优惠卷详情
                    CardCouponDetailActivity.startActivity(CardTeamScoreActivity.this, listInfoBean.getId());
                }
            }
        });

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        // The ymd key is left out entirely when mYmd is null or empty, so launching with ymd ""
        // posts an empty map rather than an empty value.
        if (!TextUtils.isEmpty(mYmd)) {
            map.put("ymd", mYmd);
        }
        // getCommonInfo checks for the tag "card_team_score" to recognise this reply, so changing
        // one without the other leaves the screen unfilled.
        NetworkUtils.postData(map, getPresenter(), "card_team_score", "Card");
    }

    @Override
    public void getCommonInfo(String json, String tag) {
        // The dialog is hidden before the tag check, so any reply delivered to this view closes
        // it.
        hideProgressDialog();
        if (tag.equals("card_team_score")) {
            CommonBean sysBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (sysBean != null && sysBean.isSucceed()) {
                tvAll.setText(BigDecimalUtils.format(sysBean.getAll()));
                // A missing or empty list still replaces the data with a new empty list, so rows
                // from an earlier load are cleared and the empty view set in initViews appears.
                if (EmptyUtils.isNotEmpty(sysBean.getList())) {
                    mAdapter.setNewData(sysBean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                // If parsing returned null or msg is blank, the toast helper is called with an
                // empty string instead.
                if (sysBean != null && !TextUtils.isEmpty(sysBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(sysBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_card_team_score);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final CommonListInfoBean item) {
            // A level of exactly "V10" is swapped for a fixed display label, and any other level
            // is shown as received. ll_all is the only view registered for child clicks, and it
            // feeds the listener set in initViews.
            holder.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_level, TextUtils.equals("V10", item.getLevel()) ? "星耀" : item.getLevel())
                    .setText(R.id.tv_all, BigDecimalUtils.format(item.getAll()))
                    .addOnClickListener(R.id.ll_all);
        }
    }
}
