/*
 * Shows, in one list, the coupon codes tied to the id given to startActivity. initDatas opens the
 * progress dialog and posts "coupon_detail" with that id to module Card. getCommonInfo parses the
 * reply as a CommonBean and hands its list to MyAdapter, which draws one row per entry.
 * Pull-to-refresh sends the same request again after 500 ms; load-more is turned off, so all rows
 * come in one reply.
 */
package com.dalrodex.zmrapp.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Map;

/**
 * 优惠卷详情
 * The coupon codes behind one team member's card score (CardTeamScoreActivity row), read-only.
 */
public class CardCouponDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    private MyAdapter mAdapter;
    /**
     * Sent as the "id" parameter of every request; replaced in initViews by the launch extra.
     */
    private String mId = "";

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, CardCouponDetailActivity.class);
        intent.putExtra("id", id);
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
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        SmartRefreshLayout srlCommonRefresh = findViewById(R.id.srl_common_refresh);
        RecyclerView rvCommonList = findViewById(R.id.rv_common_list);
        // loadData reads mId, so it has to be set here, before the first request in initDatas.
        mId = getIntent().getStringExtra("id");
        tvTopTitle.setText("优惠券详情");
        findViewById(R.id.iv_back).setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        srlCommonRefresh.setEnableRefresh(true);
        // No request carries a page parameter, so load-more stays off and onLoadMore is left
        // empty.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        // finishRefresh runs as soon as the request is posted, so the header
                        // closes before the reply arrives.
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The adapter shows this view whenever its data list is empty, including after an empty
        // reply.
        mAdapter.setEmptyView(View.inflate(this, R.layout.common_layout_error, null));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        NetworkUtils.postData(map, getPresenter(), "coupon_detail", "Card");
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // Runs for every reply, whatever its action, before the action is checked.
        hideProgressDialog();
        if (TextUtils.equals("coupon_detail", action)) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // A null or empty list still replaces the data with an empty one. For example, a
                // refresh that returns 0 codes clears the 3 rows shown before and brings up the
                // empty view.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                // Covers a reply that could not be parsed (bean null) and one marked as failed.
                // The toast gets the server msg, or an empty string when there is none, and the
                // rows on screen stay as they were.
                ToastUtils.showCenterToast4Api(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "");
            }
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_card_coupon_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // A missing code shows only the label: code "AB12" gives "兑换码：AB12", and null gives
            // "兑换码：". Name, status and ymd are set as received.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_code, "兑换码：" + (TextUtils.isEmpty(item.getCode()) ? "" : item.getCode()))
                    .setText(R.id.tv_status, item.getStatus())
                    .setText(R.id.tv_ymd, item.getYmd());
        }
    }
}
