/*
 * Shows one agent's scores within a team: two header totals with their increments since yesterday,
 * and a list of items, each with an icon, a title and open and check counts. It is opened from the
 * team score list, which supplies the title, the team id and the row's id as the agent id through
 * startActivity. initViews reads those extras and sets up refresh and the list. initDatas and each
 * pull-to-refresh send a "hck_score_detail" request carrying both ids. getCommonInfo fills the
 * header and replaces the list from the reply.
 */
package com.dalrodex.zmrapp.view.hck;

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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListDataBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HckScoreDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_title_white_back)
    ImageView ivTitleWhiteBack;
    @BindView(R.id.tv_title_white)
    TextView tvTitleWhite;
    @BindView(R.id.tv_open_add)
    TextView tvOpenAdd;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_check_add)
    TextView tvCheckAdd;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * 当前列表
     */
    private MyAdapter mAdapter;

    private String mTeamId = "";
    /**
     * Like mTeamId, this is filled from the intent in initViews and sent with every request; it is
     * null if the extra is missing.
     */
    private String mAgentId = "";

    /**
     * The keys "title", "team_id" and "agent_id" must match the ones initViews reads.
     */
    public static void startActivity(Context context, String title, String teamId, String agentId) {
        Intent intent = new Intent(context, HckScoreDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("team_id", teamId);
        intent.putExtra("agent_id", agentId);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setStatusBar(false, R.color.app_black);
        String title = getIntent().getStringExtra("title");
        mTeamId = getIntent().getStringExtra("team_id");
        // All three extras are read here, before initDatas sends the first request, because
        // loadData needs both ids.
        mAgentId = getIntent().getStringExtra("agent_id");

        tvTitleWhite.setText(title);
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload is delayed by 500 ms, and finishRefresh follows the call to loadData
                // at once rather than waiting for getCommonInfo.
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

        View errorView = View.inflate(this, R.layout.common_layout_error, null);
        // The error layout appears whenever the adapter holds no rows, including after a reply
        // with an empty list.
        mAdapter.setEmptyView(errorView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    //必须重写
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hck_score_detail;
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // The dialog is closed by the first line of getCommonInfo.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        //请求接口
        Map<String, String> baseParams = new HashMap<>();
        baseParams.put("team_id", mTeamId);
        // Both ids travel in the same request, and the reply is routed back by the
        // "hck_score_detail" flag.
        baseParams.put("agent_id", mAgentId);
        NetworkUtils.postData(baseParams, getPresenter(), "hck_score_detail", "Hck");
    }

    @Override
    public void getCommonInfo(String jsonData, String flag) {
        // Any reply closes the dialog, but only the "hck_score_detail" flag is handled; replies
        // with other flags change nothing else.
        hideProgressDialog();
        if (flag.equals("hck_score_detail")) {
            CommonListDataBean dataBean = GsonUtils.jsonToBean(jsonData, CommonListDataBean.class);
            //判断请求是否成功
            if (dataBean != null && dataBean.isSucceed()) {
                // This screen has no member counter, only open and check; a missing compare block
                // leaves both as they were.
                if (dataBean.getCompare() != null) {
                    tvOpenAdd.setText("昨日+" + dataBean.getCompare().getOpen_plug());
                    tvOpen.setText(dataBean.getCompare().getOpen());

                    tvCheckAdd.setText("昨日+" + dataBean.getCompare().getCheck_plug());
                    tvCheck.setText(dataBean.getCompare().getCheck());
                }

                // A null or empty list becomes a new empty one, so stale rows are removed and the
                // error view shows.
                if (EmptyUtils.isNotEmpty(dataBean.getList())) {
                    mAdapter.setNewData(dataBean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg())) {
                // A failed or unparsable reply keeps the current data and only shows a toast,
                // preferring the server's message when it has one.
                ToastUtils.showCenterToast4Api(dataBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_title_white_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_white_back:
                finish();
                break;
        }
    }

    /**
     * ListAdapter
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        /**
         * Rows use item_hck_score_detail and, unlike the team list, get no striping or rank badge.
         */
        public MyAdapter() {
            super(R.layout.item_hck_score_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CommonListInfoBean item) {

            ImageView ivIcon = helper.getView(R.id.iv_icon);
            // Glide runs only for a non-empty icon; with none, iv_icon is cleared.
            if (EmptyUtils.isNotEmpty(item.getIcon())) {
                Glide.with(mContext).load(item.getIcon()).into(ivIcon);
            } else {
                // clear cancels any load still pending on this recycled ImageView, so an image
                // requested for an earlier row cannot arrive after this row is bound.
                Glide.with(mContext).clear(ivIcon);
                ivIcon.setImageDrawable(null);
            }

            // Text is set on every bind, so a recycled row never keeps an old title or count.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_open, item.getOpen())
                    .setText(R.id.tv_check, item.getCheck())
                    .addOnClickListener(R.id.ll_all);
        }
    }
}
