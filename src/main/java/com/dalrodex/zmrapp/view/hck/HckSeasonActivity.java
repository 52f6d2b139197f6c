/*
 * Shows one season of a team competition: a header with the season's title, dates, logo and
 * notice, and below it a paged list of teams. Loading is chained: initDatas posts the "hck_season"
 * request, and only a successful reply resets page to 1 and posts "hck_team" for the first page.
 * Later pages come from the adapter's load-more callback. Every request tag, including "hck_score"
 * sent when a team row is tapped, comes back through getCommonInfo, which branches on the tag.
 * page, isLoadMore, teamTitle and teamId are shared between the methods that send requests and
 * that callback.
 */
package com.dalrodex.zmrapp.view.hck;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListDataBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.WebviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every network reply for this screen arrives in getCommonInfo, which tells the replies apart by
 * the tag passed when the request was posted.
 */
public class HckSeasonActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_white_right)
    TextView tvTitleWhiteRight;

    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Views of the list header, looked up in addHeaderView rather than bound by ButterKnife
     * because the header layout is inflated on its own and is not part of the activity layout;
     * they stay null until addHeaderView runs.
     */
    private TextView tvTitle;
    private TextView tvSeason;
    private TextView tvTime;
    private ImageView ivLogo;
    private LinearLayout llHckCreateTeam;
    private LinearLayout llHckRank;
    private LinearLayout llHckRecord;
    private TextView tvBoardcast;
    private MyAdapter mAdapter;
    /**
     * Container in the header that is shown only while the first team page has entries.
     */
    private RelativeLayout rlList;

    /**
     * Opens this screen; category is read back in initViews, and the value "2" switches the rank
     * button to HckRankNewActivity.
     */
    public static void startActivity(Context context, String category) {
        Intent intent = new Intent(context, HckSeasonActivity.class);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    /**
     * Number of the last requested team page, starting at 1. It is incremented before a load-more
     * request and decremented again if that request fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Set to true by the load-more callback; the "hck_team" branch of getCommonInfo reads it to
     * decide whether a reply is appended or replaces the list.
     */
    private boolean isLoadMore;
    /**
     * Overwritten in initViews by the intent extra, which is null when the extra is absent; the
     * rank button then falls through to HckRankActivity.
     */
    private String mCategory = "1";
    /**
     * Title and id of the team row last tapped, kept so the "hck_score" reply can open
     * HckScoreActivity for that team.
     */
    private String teamTitle = "";
    private String teamId = "";


    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }


    @Override
    protected void initViews() {
        // Binds the @BindView fields before any of them is used below.
        ButterKnife.bind(this);

        mCategory = getIntent().getStringExtra("category");

        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // Fires when the list scrolls near its end: flags the request as a load-more and asks for
        // the next page, so page 1 becomes 2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                loadListData();
            }
        }, rvCommonList);

        // Reacts to taps on each row's ll_all, registered in convert. Only rows whose status is
        // "进行中" or "已结束" send a score request; taps on other statuses are ignored.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean infoBean = mAdapter.getData().get(position);
                if (infoBean != null && (TextUtils.equals("进行中", infoBean.getStatus()) || TextUtils.equals("已结束", infoBean.getStatus()))) {
                    showProgressDialog();
                    teamTitle = infoBean.getTitle();
                    teamId = infoBean.getId();
                    Map<String, String> params = new HashMap<>();
                    params.put("team_id", teamId);
                    // The reply is handled in the "hck_score" branch of getCommonInfo, which reads
                    // the teamTitle and teamId stored just above.
                    NetworkUtils.postData(params, getPresenter(), "hck_score", "Hck");
                }
            }
        });

        // Runs after the adapter is created because the header is attached to it; the header then
        // takes adapter position 0.
        addHeaderView();
    }


    /**
     * Inflates the season header, keeps references to its views for getCommonInfo to fill, and
     * attaches it above the team rows.
     */
    private void addHeaderView() {
        View headerView = View.inflate(this, R.layout.header_hck_season, null);
        tvTitle = headerView.findViewById(R.id.tv_title);
        tvSeason = headerView.findViewById(R.id.tv_season);
        tvTime = headerView.findViewById(R.id.tv_time);
        ivLogo = headerView.findViewById(R.id.iv_logo);
        llHckCreateTeam = headerView.findViewById(R.id.ll_hck_create_team);
        llHckRank = headerView.findViewById(R.id.ll_hck_rank);
        llHckRecord = headerView.findViewById(R.id.ll_hck_record);
        tvBoardcast = headerView.findViewById(R.id.tv_boardcast);
        rlList = headerView.findViewById(R.id.rl_list);

        mAdapter.addHeaderView(headerView);
    }


    /**
     * Starts the first request; getCommonInfo hides the progress dialog when the reply arrives.
     */
    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }


    /**
     * The season request sends no parameters; its successful reply triggers the first team page.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        NetworkUtils.postData(params, getPresenter(), "hck_season", "Hck");
    }

    /**
     * Requests the page held in page, so callers set page before calling.
     */
    private void loadListData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        NetworkUtils.postData(params, getPresenter(), "hck_team", "Hck");
    }


    /**
     * Hides the progress dialog before anything else, so a request chained from here must show the
     * dialog again.
     */
    @Override
    public void getCommonInfo(String response, String tag) {
        hideProgressDialog();
        if (tag.equals("hck_season")) {
            CommonListDataBean dataBean = GsonUtils.jsonToBean(response, CommonListDataBean.class);
            if (dataBean != null && dataBean.isSucceed()) {
                // The header and its button listeners are filled only when the reply has a current
                // season; the team list is requested either way.
                if (dataBean.getCurrent() != null) {
                    tvTopTitle.setText(dataBean.getCurrent().getSeason());

                    tvTitle.setText(dataBean.getCurrent().getTitle());
                    if (!TextUtils.isEmpty(dataBean.getCurrent().getSeason())) {
                        tvSeason.setVisibility(View.VISIBLE);
                        tvSeason.setText(dataBean.getCurrent().getSeason());
                    } else {
                        tvSeason.setVisibility(View.GONE);
                    }
                    // With start "a" and end "b", the line reads "时间  a-b".
                    tvTime.setText("时间  " + dataBean.getCurrent().getStart() + "-" + dataBean.getCurrent().getEnd());

                    Glide.with(this).load(dataBean.getCurrent().getLogo()).into(ivLogo);
                    tvBoardcast.setText(dataBean.getCurrent().getBoardcost());
                    // Each listener captures this reply's dataBean, so the buttons open the rules,
                    // team creation and record screens for the season loaded last. A later season
                    // reply replaces them.
                    tvTitleWhiteRight.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // 活动规则
                            WebviewActivity.startActivity(HckSeasonActivity.this, dataBean.getCurrent().getRules(), "活动规则");
                        }
                    });
                    llHckCreateTeam.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // 创建球队
                            HckCreateTeamActivity.startActivity(HckSeasonActivity.this, GsonUtils.toJson(dataBean.getCurrent()));
                        }
                    });
                    llHckRank.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // 战绩榜
                            if (TextUtils.equals("2", mCategory)) {
                                HckRankNewActivity.startActivity(HckSeasonActivity.this);
                            } else {
                                HckRankActivity.startActivity(HckSeasonActivity.this);
                            }
                        }
                    });
                    llHckRecord.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // 赛程记录
                            HckRecordActivity.startActivity(HckSeasonActivity.this, GsonUtils.toJson(dataBean.getCurrent()));
                        }
                    });
                }

                // The dialog is shown again because it was hidden at the top of this method. page
                // is reset so the list restarts from the first page.
                showProgressDialog();
                page = 1;
                loadListData();

            } else {
                // Shows the server message when there is one; otherwise the toast helper gets an
                // empty string.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(dataBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (tag.equals("hck_team")) {
            CommonListDataBean dataBean = GsonUtils.jsonToBean(response, CommonListDataBean.class);
            if (dataBean != null && dataBean.isSucceed()) {
                // A non-empty page is appended on load-more; otherwise it replaces the list and
                // reveals rlList.
                if (EmptyUtils.isNotEmpty(dataBean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(dataBean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        rlList.setVisibility(View.VISIBLE);
                        mAdapter.setNewData(dataBean.getList());
                    }
                } else {
                    // An empty load-more page ends paging; an empty first page hides rlList and
                    // clears the rows.
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        rlList.setVisibility(View.GONE);
                        mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                }
            } else {
                // A failed load-more undoes its page++, so the next attempt repeats the same page:
                // a failed request for page 3 leaves page at 2.
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(dataBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (tag.equals("hck_score")) {
            CommonListDataBean dataBean = GsonUtils.jsonToBean(response, CommonListDataBean.class);
            // Only a successful reply opens the scoring screen, for the team stored when its row
            // was tapped.
            if (dataBean != null && dataBean.isSucceed()) {
                // 计分管理
                HckScoreActivity.startActivity(HckSeasonActivity.this, teamTitle, teamId);
            } else {
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(dataBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * The back arrow closes the screen; the generated binding class connects it to this method.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hck_season;
    }


    /**
     * Fills one team row per entry; the rows come after the single header added in addHeaderView.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_hck_season);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {

            // Status "进行中" gets the blue frame and main-colour status text; every other status
            // gets the grey frame and black text.
            if (TextUtils.equals("进行中", item.getStatus())) {
                helper.setBackgroundRes(R.id.ll_item, R.drawable.r8_blue_lt_lb_1dp)
                        .setBackgroundRes(R.id.view_item, R.drawable.r8_blue_lt_lb)
                        .setTextColor(R.id.tv_status, AppUtils.getColor(R.color.app_main));
            } else {
                helper.setBackgroundRes(R.id.ll_item, R.drawable.r0_a4a4a4_lt_lb_1dp)
                        .setBackgroundRes(R.id.view_item, R.drawable.r8_a4a4a4_lt_lb)
                        .setTextColor(R.id.tv_status, AppUtils.getColor(R.color.app_black));
            }

            // The header sits at adapter position 0, so the first team row is at position 1 and
            // only that row shows view_top. tv_season is shown only when the short name is
            // non-empty. A person count of 5 reads "5人". Taps on ll_all go to the child click
            // listener set in initViews.
            helper.setVisible(R.id.view_top, helper.getAdapterPosition() == 1)
                    .setText(R.id.tv_title, item.getTitle())
                    .setGone(R.id.tv_season, !TextUtils.isEmpty(item.getShort_name()))
                    .setText(R.id.tv_season, item.getShort_name())
                    .setText(R.id.tv_desc, item.getSlogan())
                    .setText(R.id.tv_status, item.getStatus())
                    .setText(R.id.tv_username, item.getUsername() + "  " + item.getCode())
                    .setText(R.id.tv_person, item.getPerson() + "人")
                    .setText(R.id.tv_time, item.getStart() + " - " + item.getEnd())
                    .setText(R.id.tv_pca, item.getPca())
                    .addOnClickListener(R.id.ll_all);

        }
    }
}
