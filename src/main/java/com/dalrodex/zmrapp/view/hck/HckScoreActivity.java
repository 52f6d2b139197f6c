/*
 * Shows a ranked score list for one team, with three header totals and their increments since
 * yesterday, and lets a row open that member's detail screen. startActivity packs the title and
 * team id into the intent, initViews reads them back and wires up pull-to-refresh, the list and
 * its row clicks, and initDatas sends the first request. Both the "hck_score" list request and the
 * "hck_share" request from the title bar go out through NetworkUtils.postData. getCommonInfo then
 * tells the replies apart by comparing that same flag string. mTeamId is sent with both requests
 * and passed on to both screens opened from here.
 */
package com.dalrodex.zmrapp.view.hck;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalrodex.zmrapp.entity.CommonDataBean;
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

public class HckScoreActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_title_white_back)
    ImageView ivTitleWhiteBack;
    @BindView(R.id.tv_title_white)
    TextView tvTitleWhite;
    @BindView(R.id.ll_title_right)
    LinearLayout llTitleRight;
    @BindView(R.id.tv_member_add)
    TextView tvMemberAdd;
    @BindView(R.id.tv_member)
    TextView tvMember;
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

    /**
     * Starts empty, but initViews replaces it with the "team_id" extra, which is null when the
     * intent carries none; whatever it holds is sent with every request made here.
     */
    private String mTeamId = "";

    /**
     * The extra keys "title" and "team_id" must match the ones initViews reads back.
     */
    public static void startActivity(Context context, String title, String teamId) {
        Intent intent = new Intent(context, HckScoreActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("team_id", teamId);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding has to come first, because every line below uses the bound views.
        ButterKnife.bind(this);
        setStatusBar(false, R.color.app_black);
        String title = getIntent().getStringExtra("title");
        mTeamId = getIntent().getStringExtra("team_id");

        tvTitleWhite.setText(title);
        srlCommonRefresh.setEnableRefresh(true);
        // Load more is switched off because every reply replaces the whole list through
        // setNewData, so only a refresh reloads it.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull, and finishRefresh is called right after
                // loadData sends the request, not when getCommonInfo receives the reply.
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
        // The adapter shows this error layout whenever its data is empty, and getCommonInfo
        // arranges that by passing an empty list when a reply has none.
        mAdapter.setEmptyView(errorView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes straight into the adapter data because no header is added to
                // this list; the row's username becomes the detail title and its id is passed on
                // as the agent id.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    HckScoreDetailActivity.startActivity(HckScoreActivity.this, bean.getUsername(), mTeamId, bean.getId());
                }
            }
        });
    }

    //必须重写
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hck_score;
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // The progress dialog shown here is hidden at the top of getCommonInfo when a reply
        // arrives.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        //请求接口
        Map<String, String> baseParams = new HashMap<>();
        // This is the same single parameter the share request in onClick sends; the "hck_score"
        // flag is what getCommonInfo matches to route the reply here.
        baseParams.put("team_id", mTeamId);
        NetworkUtils.postData(baseParams, getPresenter(), "hck_score", "Hck");
    }

    @Override
    public void getCommonInfo(String jsonData, String flag) {
        // The dialog is hidden before the flag is checked, so any reply closes it, whichever
        // request it answers.
        hideProgressDialog();
        if (flag.equals("hck_score")) {
            CommonListDataBean dataBean = GsonUtils.jsonToBean(jsonData, CommonListDataBean.class);
            //判断请求是否成功
            if (dataBean != null && dataBean.isSucceed()) {
                // Without a compare block, the header counters keep what they showed before; each
                // increment is shown after a fixed prefix, so a member_plug of 3 gives that prefix
                // followed by 3.
                if (dataBean.getCompare() != null) {
                    tvMemberAdd.setText("昨日+" + dataBean.getCompare().getMember_plug());
                    tvMember.setText(dataBean.getCompare().getMember());

                    tvOpenAdd.setText("昨日+" + dataBean.getCompare().getOpen_plug());
                    tvOpen.setText(dataBean.getCompare().getOpen());

                    tvCheckAdd.setText("昨日+" + dataBean.getCompare().getCheck_plug());
                    tvCheck.setText(dataBean.getCompare().getCheck());
                }

                // A null or empty list is swapped for a new empty one, so old rows are cleared and
                // the empty view appears.
                if (EmptyUtils.isNotEmpty(dataBean.getList())) {
                    mAdapter.setNewData(dataBean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg())) {
                // On failure, the list and header are left as they were and only a toast is shown,
                // using the server's message when there is one.
                ToastUtils.showCenterToast4Api(dataBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (flag.equals("hck_share")) {
            CommonDataBean dataBean = GsonUtils.jsonToBean(jsonData, CommonDataBean.class);
            //判断请求是否成功
            if (dataBean != null && dataBean.isSucceed()) {
                // A successful share reply only opens HckShareActivity for the same team; nothing
                // on this screen changes.
                HckShareActivity.startActivity(this, mTeamId);
            } else if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg())) {
                ToastUtils.showCenterToast4Api(dataBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_title_white_back, R.id.ll_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_white_back:
                finish();
                break;
            // This shows the dialog and sends "hck_share", and the outcome is handled in
            // getCommonInfo's second branch.
            case R.id.ll_title_right:
                showProgressDialog();
                Map<String, String> baseParams = new HashMap<>();
                baseParams.put("team_id", mTeamId);
                NetworkUtils.postData(baseParams, getPresenter(), "hck_share", "Hck");
                break;
        }
    }

    /**
     * ListAdapter
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        /**
         * Rows are inflated from item_hck_score, and data only ever reaches this adapter through
         * setNewData in getCommonInfo.
         */
        public MyAdapter() {
            super(R.layout.item_hck_score);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CommonListInfoBean item) {

            // Even positions get white and odd ones the tinted colour, so rows alternate; both
            // branches set a colour because a recycled row otherwise keeps the one from its last
            // use.
            if (helper.getAdapterPosition() % 2 == 0) {
                helper.setBackgroundRes(R.id.ll_content, R.color.app_white);
            } else {
                helper.setBackgroundRes(R.id.ll_content, R.color.color_F7F7FF_60);
            }

            int rankImage = 0;
            // Only the first three positions get a medal image, so position 1 shows rank_two;
            // later rows hide iv_rank with setGone(..., false) so that a recycled holder does not
            // keep an old medal.
            if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1 || helper.getAdapterPosition() == 2) {
                if (helper.getAdapterPosition() == 0) {
                    rankImage = R.mipmap.ic_hck_score_rank_one;
                } else if (helper.getAdapterPosition() == 1) {
                    rankImage = R.mipmap.ic_hck_score_rank_two;
                } else if (helper.getAdapterPosition() == 2) {
                    rankImage = R.mipmap.ic_hck_score_rank_three;
                }

                helper.setGone(R.id.iv_rank, true).setImageResource(R.id.iv_rank, rankImage);
            } else {
                helper.setGone(R.id.iv_rank, false);
            }

            // The rank text is position plus one, so the first row reads 1; registering ll_all as
            // a child click target is what makes the OnItemChildClickListener set in initViews
            // fire.
            helper.setText(R.id.tv_rank, (helper.getAdapterPosition() + 1) + "")
                    .setText(R.id.tv_name, item.getUsername())
                    .setText(R.id.tv_open_number, item.getOpen())
                    .setText(R.id.tv_check_number, item.getCheck())
                    .addOnClickListener(R.id.ll_all);
        }
    }
}
