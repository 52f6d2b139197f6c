/*
 * Shows a season ranking screen with a season picker and two ranking pages. On start it posts an
 * "hck_season" request. getCommonInfo then fills the picker list and, when the reply has a current
 * season, builds two HckRankFragment pages (team and personal) in a ViewPager that is tied to the
 * tab layout. mSeasonId holds the selected season: picker rows are coloured by it, and
 * setSeasonData changes it and forwards the chosen season to every fragment. Tapping the season
 * label opens the picker, and tapping the picker container closes it.
 */
package com.dalrodex.zmrapp.view.hck;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListDataBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HckRankActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView{

    /**
     * Launches the screen with a bare intent and no extras, so everything shown is loaded by the
     * activity itself.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HckRankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;

    @BindView(R.id.rv_season_list)
    RecyclerView rvSeasonList;
    @BindView(R.id.rl_season_list)
    RelativeLayout rlSeasonList;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;

    @Override
    protected void initViews() {
        // 把 View 绑定到 Activity
        ButterKnife.bind(this);
        // A translucent status bar lets content draw beneath it. The status bar height is then
        // applied as top padding to both the title bar and the picker overlay, so neither sits
        // under the system icons.
        QMUIStatusBarHelper.translucent(this);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        rlTopTitle.setPadding(0, statusBarHeight, 0, 0);
        rlSeasonList.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void initDatas() {
        // The base class setup runs first, and only then is the season request sent.
        super.initDatas();
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        // The season request carries no parameters. The "hck_season" tag passed here is the value
        // getCommonInfo matches before parsing.
        Map<String, String> map = new HashMap<>();
        NetworkUtils.postData(map, getPresenter(), "hck_season", "Hck");
    }

    @Override
    public void getCommonInfo(String result, String type) {
        // The progress dialog is hidden before the type check, so a reply of any type closes it.
        hideProgressDialog();
        if (type.equals("hck_season")) {
            CommonListDataBean bean = GsonUtils.jsonToBean(result, CommonListDataBean.class);
            if (bean != null && bean.isSucceed()) {
                CommonListInfoBean defaultBean = null;
                // A new picker adapter and listener are created on each successful reply with a
                // non-empty list.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    //列表
                    LinearLayoutManager manager = new LinearLayoutManager(HckRankActivity.this);
                    rvSeasonList.setLayoutManager(manager);
                    MyAdapter apader = new MyAdapter();
                    rvSeasonList.setAdapter(apader);
                    apader.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // A tapped row becomes the selection. setSeasonData with isRefresh
                            // true makes each fragment reload. The rebind comes afterwards so the
                            // highlight follows the new mSeasonId.
                            CommonListInfoBean detail = apader.getData().get(position);
                            setSeasonData(true, detail);
                            apader.notifyDataSetChanged();
                        }
                    });
                    apader.setNewData(bean.getList());
                    // The default selection is the first list entry when there is no current season.
                    // It stays null otherwise, and setSeasonData then only hides the picker.
                    defaultBean = bean.getCurrent() == null ? bean.getList().get(0) : null;
                }

                if (bean.getCurrent() != null) {
                    // mSeasonId is set before the fragments are built so that both receive the
                    // current season's id.
                    mSeasonId = bean.getCurrent().getId();
                    tvSeason.setText(bean.getCurrent().getSeason());
                    Glide.with(HckRankActivity.this).load(bean.getCurrent().getLogo()).into(ivLogo);

                    // The month passed to the fragments is the first entry of the current season's
                    // months, or an empty string when there are none.
                    String ymd = "";
                    if (EmptyUtils.isNotEmpty(bean.getCurrent().getMonths())) {
                        ymd = bean.getCurrent().getMonths().get(0);
                    }

                    // Both lists are cleared so that a repeated reply rebuilds the two tabs
                    // instead of adding more.
                    titleList.clear();
                    mFragmentList.clear();

                    titleList.add("团队排行");
                    // Type "1" is the team page and type "2" the personal page. Both start with
                    // the same season id and month.
                    mFragmentList.add(HckRankFragment.newInstance(mSeasonId, "1", ymd));

                    titleList.add("个人排行");
                    mFragmentList.add(HckRankFragment.newInstance(mSeasonId, "2", ymd));

                    fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
                    viewPager.setAdapter(fragmentAdapter);
                    // The offscreen limit equals the page count, which keeps every page's fragment
                    // alive while setSeasonData iterates over mFragmentList.
                    viewPager.setOffscreenPageLimit(mFragmentList.size());
                    tabLayout.setViewPager(viewPager);
                    tabLayout.setCurrentTab(0);
                }

                // Runs after the current-season block. Only without a current season does the
                // first entry's id and season text go into mSeasonId and the label. With
                // isRefresh false the fragments do not reload and keep the id they were built
                // with.
                setSeasonData(false, defaultBean);
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Binds the season picker rows. The row whose id equals mSeasonId uses the main app colour,
     * and the others are grey. A click on the rl_all child reaches the activity's child-click
     * listener.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_hck_rank_season);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonListInfoBean detail) {
            if (TextUtils.equals(mSeasonId, detail.getId())) {
                holder.setTextColor(R.id.tv_season, AppUtils.getColor(R.color.app_main));
            } else {
                holder.setTextColor(R.id.tv_season, AppUtils.getColor(R.color.c_CCCCCC));
            }
            holder.setText(R.id.tv_season, detail.getSeason())
                    .addOnClickListener(R.id.rl_all);
        }
    }

    /**
     * Holds the id of the selected season. It is set from the current season, the default entry or
     * a picked row, and it is read by MyAdapter.convert.
     */
    private String mSeasonId = "";

    /**
     * Always hides the picker, even when detail is null. When no current season exists,
     * mFragmentList is empty at this point, so the loop runs zero times and only the id and label
     * change. The cast relies on every page being an HckRankFragment.
     */
    public void setSeasonData(boolean isRefresh, CommonListInfoBean detail) {
        rlSeasonList.setVisibility(View.GONE);
        if (detail != null) {
            mSeasonId = detail.getId();
            tvSeason.setText(detail.getSeason());
            for (int i = 0; i < mFragmentList.size(); i++) {
                HckRankFragment fragment = (HckRankFragment)mFragmentList.get(i);
                fragment.onRefresh(isRefresh, detail);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hck_rank;
    }

    @OnClick({R.id.iv_back, R.id.tv_season, R.id.rl_season_list})
    public void onClick(View view) {
        // The back button closes the screen. The season label shows the picker overlay, and a tap
        // on the overlay container hides it again.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_season:
                rlSeasonList.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_season_list:
                rlSeasonList.setVisibility(View.GONE);
                break;
        }
    }
}
