/*
 * Shows one page of a season ranking, either team (type 1) or personal (type 2), for a season id
 * passed in the arguments. initView reads the arguments and builds a list with a header for the
 * top three entries and a footer line. lazyLoad then posts season_id and type under the tag
 * hck_new_rank. getCommonInfo fills the current user's row, the three header slots and the list
 * from the reply. The activity calls onRefresh with a new season id to reload the page with the
 * same type.
 */
package com.dalrodex.zmrapp.view.hck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.HckRankNewBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HckRankNewFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_me_one_rank)
    TextView tvMeOneRank;
    @BindView(R.id.tv_me_one_num)
    TextView tvMeOneNum;
    @BindView(R.id.tv_me_one_all_num)
    TextView tvMeOneAllNum;
    @BindView(R.id.tv_me_one_title)
    TextView tvMeOneTitle;
    @BindView(R.id.tv_me_one_desc)
    TextView tvMeOneDesc;
    @BindView(R.id.tv_me_two_rank)
    TextView tvMeTwoRank;
    @BindView(R.id.tv_me_two_all_num)
    TextView tvMeTwoAllNum;
    @BindView(R.id.tv_me_two_name)
    TextView tvMeTwoName;
    @BindView(R.id.tv_me_two_num)
    TextView tvMeTwoNum;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.ll_me_type_two)
    LinearLayout llMeTypeTwo;
    @BindView(R.id.ll_me_type_one)
    LinearLayout llMeTypeOne;

    /**
     * Created in initView before the header and footer are added, since both are attached to it.
     */
    private MyAdapter mAdapter;

    /**
     * Both are read from the arguments in initView; mType decides which row layout and which texts
     * are shown.
     */
    private String mSeasonId = "", mType = "";
    /**
     * Line in the footer, shown only when the reply has an entry for the current user.
     */
    private View viewLine;

    /**
     * Header views for the top three entries; they are blanked and refilled on every successful
     * reply.
     */
    private TextView tvOneTitle;
    private TextView tvOneDesc;
    private TextView tvTwoTitle;
    private TextView tvTwoDesc;
    private TextView tvThreeTitle;
    private TextView tvThreeDesc;
    private LinearLayout llTypeOne;
    private LinearLayout llTypeTwo;
    /**
     * Empty-state view inside the header, shown when the ranking list is empty.
     */
    private View clError;

    /**
     * initView reads these arguments back under the same keys, with empty strings as defaults.
     */
    public static HckRankNewFragment newInstance(String id, String type) {
        HckRankNewFragment fragment = new HckRankNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("season_id", id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hck_rank_new;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        mSeasonId = getArguments().getString("season_id", "");
        mType = getArguments().getString("type", "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Header comes before footer. Both must exist before any reply arrives, because
        // getCommonInfo writes to their views.
        addHeaderView();
        addFooterView();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first request of a page is sent from this hook rather than from initView.
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("season_id", mSeasonId);
        map.put("type", mType);
        // The reply is handled in getCommonInfo, which also hides the dialog shown above.
        NetworkUtils.postData(map, getPresenter(), "hck_new_rank", "Hck");
    }

    @Override
    public void getCommonInfo(String result, String tags) {
        hideProgressDialog();
        if (tags.equals("hck_new_rank")) {
            HckRankNewBean data = GsonUtils.jsonToBean(result, HckRankNewBean.class);
            if (data != null && data.isSucceed()) {
                // Only the first entry of the me list is read; a non-empty list is enough to show
                // the matching row.
                if (EmptyUtils.isNotEmpty(data.getMe())) {
                    viewLine.setVisibility(View.VISIBLE);
                    // Type 1 shows the team row; any other type shows the personal row.
                    if (TextUtils.equals("1", mType)) {
                        llMeTypeOne.setVisibility(View.VISIBLE);
                        llMeTypeTwo.setVisibility(View.GONE);
                    } else {
                        llMeTypeOne.setVisibility(View.GONE);
                        llMeTypeTwo.setVisibility(View.VISIBLE);
                    }
                    // Rank, count and score are written to both rows, so whichever row is visible
                    // is filled.
                    tvMeOneRank.setText(data.getMe().get(0).getRank());
                    tvMeOneNum.setText(data.getMe().get(0).getAll_num());
                    tvMeOneAllNum.setText(data.getMe().get(0).getAll_score());
                    tvMeTwoRank.setText(data.getMe().get(0).getRank());
                    tvMeTwoNum.setText(data.getMe().get(0).getAll_num());
                    tvMeTwoAllNum.setText(data.getMe().get(0).getAll_score());
                    if (TextUtils.equals("1", mType)) {
                        tvMeOneTitle.setText(data.getMe().get(0).getTitle());
                        tvMeOneDesc.setText("发起人：" + data.getMe().get(0).getLeader());
                    } else {
                        tvMeTwoName.setText(data.getMe().get(0).getAgent());
                        tvMeOneDesc.setText("");
                    }
                } else {
                    // With no entry for the user, both rows are hidden and their texts blanked, so
                    // a season change leaves no old values.
                    viewLine.setVisibility(View.GONE);
                    llMeTypeOne.setVisibility(View.GONE);
                    llMeTypeTwo.setVisibility(View.GONE);
                    tvMeOneRank.setText("");
                    tvMeOneNum.setText("");
                    tvMeOneAllNum.setText("");
                    tvMeTwoRank.setText("");
                    tvMeTwoNum.setText("");
                    tvMeTwoAllNum.setText("");
                    tvMeOneTitle.setText("");
                    tvMeOneDesc.setText("");
                    tvMeTwoName.setText("");
                }
                // Blanked first so that a list shorter than three leaves the unused slots empty.
                tvOneTitle.setText("");
                tvOneDesc.setText("");
                tvTwoTitle.setText("");
                tvTwoDesc.setText("");
                tvThreeTitle.setText("");
                tvThreeDesc.setText("");
                if (EmptyUtils.isNotEmpty(data.getList())) {
                    int size = data.getList().size();
                    // Each slot is filled only when the list is long enough. For example, with
                    // size 2, slots one and two get titles and the third stays blank. The leader
                    // line is added only for type 1.
                    if (size > 0) {
                        tvOneTitle.setText(data.getList().get(0).getTitle());
                        if (TextUtils.equals("1", mType)) {
                            tvOneDesc.setText("发起人：" + data.getList().get(0).getLeader());
                        }
                    }
                    if (size > 1) {
                        tvTwoTitle.setText(data.getList().get(1).getTitle());
                        if (TextUtils.equals("1", mType)) {
                            tvTwoDesc.setText("发起人：" + data.getList().get(1).getLeader());
                        }
                    }
                    if (size > 2) {
                        tvThreeTitle.setText(data.getList().get(2).getTitle());
                        if (TextUtils.equals("1", mType)) {
                            tvThreeDesc.setText("发起人：" + data.getList().get(2).getLeader());
                        }
                    }
                    clError.setVisibility(View.GONE);
                    // The full list goes to the adapter, top three included. The header sits at
                    // adapter position 0, so list index 0 shows rank 1.
                    mAdapter.setNewData(data.getList());
                } else {
                    // An empty list replaces the old rows, so no stale ranking remains under the
                    // empty-state view.
                    clError.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public void onError(String error) {
    }

    /**
     * Row adapter that reads mType from the enclosing fragment, so each row's layout follows the
     * page type.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_hck_rank_new);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CommonListInfoBean item) {
            // Type 1 rows show the team title and its leader; other types set only the name field.
            if (TextUtils.equals("1", mType)) {
                helper.setText(R.id.tv_me_one_title, item.getTitle())
                        .setText(R.id.tv_me_one_desc, "发起人：" + item.getLeader());
            } else {
                // Each row holds both layouts. The setGone calls below show only the one matching
                // this page's type, so a type other than 1 or 2 hides both.
                helper.setText(R.id.tv_me_two_name, item.getAgent());
            }
            // the header occupies position 0, so the adapter position is the rank
            helper.setGone(R.id.ll_me_type_one, TextUtils.equals("1", mType))
                    .setGone(R.id.ll_me_type_two, TextUtils.equals("2", mType))
                    .setText(R.id.tv_me_one_rank, "" + helper.getAdapterPosition())
                    .setText(R.id.tv_me_two_rank, "" + helper.getAdapterPosition())
                    .setText(R.id.tv_me_one_num, item.getAll_num())
                    .setText(R.id.tv_me_two_num, item.getAll_num())
                    .setText(R.id.tv_me_one_all_num, item.getAll_score())
                    .setText(R.id.tv_me_two_all_num, item.getAll_score())
                    .addOnClickListener(R.id.ll_all);
        }
    }

    private void addHeaderView() {
        // Inflated without a parent; the adapter attaches it as the list header.
        View headView = View.inflate(mContext, R.layout.header_hck_rank_new, null);
        tvOneTitle = headView.findViewById(R.id.tv_one_title);
        tvOneDesc = headView.findViewById(R.id.tv_one_desc);
        tvTwoTitle = headView.findViewById(R.id.tv_two_title);
        tvTwoDesc = headView.findViewById(R.id.tv_two_desc);
        tvThreeTitle = headView.findViewById(R.id.tv_three_title);
        tvThreeDesc = headView.findViewById(R.id.tv_three_desc);
        llTypeOne = headView.findViewById(R.id.ll_type_one);
        llTypeTwo = headView.findViewById(R.id.ll_type_two);
        clError = headView.findViewById(R.id.cl_error);
        // The header layout is chosen once from mType, which stays fixed for the life of the page.
        if (TextUtils.equals("1", mType)) {
            llTypeOne.setVisibility(View.VISIBLE);
            llTypeTwo.setVisibility(View.GONE);
        } else {
            llTypeOne.setVisibility(View.GONE);
            llTypeTwo.setVisibility(View.VISIBLE);
        }

        mAdapter.addHeaderView(headView);
    }

    private void addFooterView() {
        View footerView = View.inflate(mContext, R.layout.footer_line, null);
        // Kept so that getCommonInfo can show or hide it together with the user's row.
        viewLine = footerView.findViewById(R.id.view_line);

        mAdapter.addFooterView(footerView);
    }

    /**
     * Only the season changes; the type stays the same. loadData posts the new id at once and
     * shows the progress dialog.
     */
    public void onRefresh(String mSeasonId) {
        this.mSeasonId = mSeasonId;
        loadData();
    }
}
