/*
 * Shows one ranking list for a season. The season id, type and month come from the arguments.
 * loadData posts "hck_rank" with them, and getCommonInfo replaces the list with the rows returned,
 * or with an empty list that brings up the error layout as the empty view. The activity drives
 * each page through onRefresh, which for type "3" fills a month picker and, when asked to refresh,
 * switches season and reloads. Pull-to-refresh and picking a month also call loadData. Rows show
 * an image badge for the first ten positions and a number after that, with a detail line only for
 * type "1".
 */
package com.dalrodex.zmrapp.view.hck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.DateUtil;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：Hck排行
 */

public class HckRankFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * Arguments are the only way state reaches the fragment. initView reads them back with
     * empty-string defaults, so a key missing from the arguments yields "".
     */
    public static HckRankFragment newInstance(String seasonId, String type, String ymd) {
        HckRankFragment fragment = new HckRankFragment();
        Bundle args = new Bundle();
        args.putString("season_id", seasonId);
        args.putString("type", type);
        args.putString("ymd", ymd);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * Errors are ignored here, so a failed request only ends with whatever the base class does.
     */
    @Override
    public void onError(String msg) {

    }

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private String mSeasonId = "";
    private String mType = "";
    private String mYmd = "";

    @Override
    protected void initView() {
        super.initView();
        // Requires arguments set by newInstance. Without them getArguments() is null and this line
        // throws.
        mSeasonId = getArguments().getString("season_id", "");
        mType = getArguments().getString("type", "");
        mYmd = getArguments().getString("ymd", "");

        srlCommonRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        srlCommonRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload starts after a 500 ms delay. finishRefresh follows immediately, so
                // the spinner stops once the request is sent, not when the reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lazyLoad();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        rvCommonList.setBackgroundResource(R.color.app_gray_bg);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // The error layout is shown whenever the adapter holds no rows, for example after a reply
        // with an empty list.
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
            }
        });

        // Only type "3" with a month shows the month in the label, taken from mYmd via
        // DateUtil.getYM_M, together with the dropdown arrow. Every other case shows the plain
        // label and hides the arrow.
        if (TextUtils.equals("3", mType) &&
                !TextUtils.isEmpty(mYmd)) {
            tvDate.setText("排行("+ DateUtil.getYM_M(mYmd)+"月)");
            ivDateShow.setVisibility(View.VISIBLE);
        } else {
            tvDate.setText("排行");
            ivDateShow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs the base lazy-load step first, then sends the request. Pull-to-refresh reuses this
        // path.
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // season_id and type are always sent. ymd is added only for type "3" with a month, so a
        // type "2" request carries just the first two keys.
        map.put("season_id", mSeasonId);
        map.put("type", mType);
        if (TextUtils.equals("3", mType) &&
                !TextUtils.isEmpty(mYmd)) {
            map.put("ymd", mYmd);
        }
        NetworkUtils.postData(map, getPresenter(), "hck_rank", "Hck");
    }

    @Override
    public void getCommonInfo(String result, String type) {
        // The dialog is hidden for any reply type. Only "hck_rank" is parsed.
        hideProgressDialog();
        if (type.equals("hck_rank")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    // An empty or absent list still replaces the old rows, so results from a
                    // previous season or month do not linger and the empty view appears.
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
     * Binds ranking rows. Positions 0 to 9 hide the number and show the matching image badge, and
     * later positions show the number and hide the image.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {


        public MyAdapter() {
            super(R.layout.item_hck_rank);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonListInfoBean item) {
            // The badge depends on the adapter position, not on any field of the item. Position 0
            // gets ic_hck_rank_1, and position 10 falls to the default case and shows the text
            // "11".
            switch (holder.getAdapterPosition()) {
                case 0:
                    holder.setGone(R.id.tv_rank, false);
                    holder.setGone(R.id.iv_rank, true);
                    holder.setImageResource(R.id.iv_rank, R.mipmap.ic_hck_rank_1);
                    break;
                case 1:
                    holder.setGone(R.id.tv_rank, false);
                    holder.setGone(R.id.iv_rank, true);
                    holder.setImageResource(R.id.iv_rank, R.mipmap.ic_hck_rank_2);
                    break;
                case 2:
                    holder.setGone(R.id.tv_rank, false);
                    holder.setGone(R.id.iv_rank, true);
                    holder.setImageResource(R.id.iv_rank, R.mipmap.ic_hck_rank_3);
                    break;
                case 3:
                    holder.setGone(R.id.tv_rank, false);
                    holder.setGone(R.id.iv_rank, true);
                    holder.setImageResource(R.id.iv_rank, R.mipmap.ic_hck_rank_4);
                    break;
                case 4:
                    holder.setGone(R.id.tv_rank, false);
                    holder.setGone(R.id.iv_rank, true);
                    holder.setImageResource(R.id.iv_rank, R.mipmap.ic_hck_rank_5);
                    break;
                case 5:
                    holder.setGone(R.id.tv_rank, false);
                    holder.setGone(R.id.iv_rank, true);
                    holder.setImageResource(R.id.iv_rank, R.mipmap.ic_hck_rank_6);
                    break;
                case 6:
                    holder.setGone(R.id.tv_rank, false);
                    holder.setGone(R.id.iv_rank, true);
                    holder.setImageResource(R.id.iv_rank, R.mipmap.ic_hck_rank_7);
                    break;
                case 7:
                    holder.setGone(R.id.tv_rank, false);
                    holder.setGone(R.id.iv_rank, true);
                    holder.setImageResource(R.id.iv_rank, R.mipmap.ic_hck_rank_8);
                    break;
                case 8:
                    holder.setGone(R.id.tv_rank, false);
                    holder.setGone(R.id.iv_rank, true);
                    holder.setImageResource(R.id.iv_rank, R.mipmap.ic_hck_rank_9);
                    break;
                case 9:
                    holder.setGone(R.id.tv_rank, false);
                    holder.setGone(R.id.iv_rank, true);
                    holder.setImageResource(R.id.iv_rank, R.mipmap.ic_hck_rank_10);
                    break;
                default:
                    holder.setGone(R.id.tv_rank, true);
                    holder.setGone(R.id.iv_rank, false);
                    break;
            }

            // For type "1" the detail line joins start-end, the person count followed by "人", and
            // the leader, each only when present. With start "S", end "E", person "12" and no
            // leader it reads "S-E  12人". Without start or end it begins with two spaces.
            if (TextUtils.equals("1", mType)) {
                holder.setText(R.id.tv_title, item.getTitle())
                        .setGone(R.id.tv_time, true);
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(item.getStart())
                        && !TextUtils.isEmpty(item.getEnd())) {
                    sb.append(item.getStart());
                    sb.append("-");
                    sb.append(item.getEnd());
                }
                if (!TextUtils.isEmpty(item.getPerson())) {
                    sb.append("  ");
                    sb.append(item.getPerson());
                    sb.append("人");
                }
                if (!TextUtils.isEmpty(item.getLeader())) {
                    sb.append("  ");
                    sb.append(item.getLeader());
                }
                holder.setText(R.id.tv_time, sb);
            } else {
                // Other types show the agent as the title and hide the detail line.
                holder.setText(R.id.tv_title, item.getAgent())
                        .setGone(R.id.tv_time, false);
            }

            // The rank text is set on every row but is visible only from the eleventh position on.
            holder.setText(R.id.tv_rank, "" + (holder.getAdapterPosition() + 1))
                    .setText(R.id.tv_number, item.getAll_num())
                    .addOnClickListener(R.id.ll_all);
        }
    }

    @BindView(R.id.rv_date_list)
    RecyclerView rvDateList;
    @BindView(R.id.rl_date_list)
    RelativeLayout rlDateList;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_date_show)
    ImageView ivDateShow;

    /**
     * detail must be non-null. For type "3" with months, a new month adapter is built on each
     * call. Picking a month stores it in mYmd, closes the picker, updates the label, rebinds the
     * highlight and reloads. With isRefresh true the page also adopts detail's id and reloads.
     * With false only the month list changes.
     */
    public void onRefresh(boolean isRefresh, CommonListInfoBean detail) {
        //类型3才显示月列表
        if (TextUtils.equals("3", mType)) {
            if (EmptyUtils.isNotEmpty(detail.getMonths())) {
                //列表
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                rvDateList.setLayoutManager(manager);
                DateAdapter dApader = new DateAdapter();
                rvDateList.setAdapter(dApader);
                dApader.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        mYmd = dApader.getData().get(position);
                        rlDateList.setVisibility(View.GONE);
                        ivDateShow.setImageResource(R.mipmap.ic_rank_down);
                        tvDate.setText("排行("+DateUtil.getYM_M(mYmd)+"月)");
                        dApader.notifyDataSetChanged();
                        loadData();
                    }
                });
                dApader.setNewData(detail.getMonths());
            }
        }

        if (isRefresh) {
            mSeasonId = detail.getId();
            loadData();
        }
    }

    /**
     * Binds the month picker rows. The entry equal to mYmd is black and the others are grey, so
     * with an empty mYmd no entry is highlighted. Clicks are registered on rl_all.
     */
    public class DateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DateAdapter() {
            super(R.layout.item_hck_rank_date);
        }

        @Override
        protected void convert(BaseViewHolder holder, String ymd) {
            if (!TextUtils.isEmpty(mYmd) && TextUtils.equals(mYmd, ymd)) {
                holder.setTextColor(R.id.tv_date, AppUtils.getColor(R.color.app_black));
            } else {
                holder.setTextColor(R.id.tv_date, AppUtils.getColor(R.color.c_CCCCCC));
            }
            holder.setText(R.id.tv_date, DateUtil.getYM_M(ymd) + "月")
                    .addOnClickListener(R.id.rl_all);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hck_rank;
    }

    @OnClick({R.id.ll_date, R.id.rl_date_list})
    public void onClick(View view) {
        // The date bar opens the month picker only for type "3" and flips the arrow up. A tap on
        // the picker container closes it and flips the arrow down.
        switch (view.getId()) {
            case R.id.ll_date:
                if (TextUtils.equals("3", mType)) {
                    rlDateList.setVisibility(View.VISIBLE);
                    ivDateShow.setImageResource(R.mipmap.ic_rank_up);
                }
                break;
            case R.id.rl_date_list:
                rlDateList.setVisibility(View.GONE);
                ivDateShow.setImageResource(R.mipmap.ic_rank_down);
                break;
        }
    }

    /**
     * Created in initView. getCommonInfo writes replies into it, so it must exist before the first
     * reply arrives.
     */
    private MyAdapter mAdapter;
}
