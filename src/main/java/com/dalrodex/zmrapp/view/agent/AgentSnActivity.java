/*
 * Shows one agent's name and phone in a collapsing app bar and, below it, three swipeable pages of
 * sn lists titled 未绑定, 未激活 and 已激活, linked to a SlidingTabLayout. Callers open it through
 * startActivity, which packs the id, name and phone as extras. initViews binds the views, reads
 * the extras into mId and the header, and tracks the app bar offset to show or hide a white top
 * strip. initDatas relies on mId already being read, giving each page that id with a category code
 * "1", "2" or "3". The back view closes the screen, and the edit view opens AgentTradeActivity for
 * the same id.
 */
package com.dalrodex.zmrapp.view.agent;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AgentSnActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.view_top_white_bg)
    View viewTopWhiteBg;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Null until the first offset callback, so that first callback always counts as a change of
     * state.
     */
    private CollapsingToolbarLayoutState state;
    /**
     * Agent id taken from the "id" extra; every page and the edit screen receive this same value.
     */
    private String mId = "";

    /**
     * AppBarLayout状态
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,//展开
        COLLAPSED,//折叠
        INTERNEDIATE//中间
    }

    /**
     * The extra keys "id", "name" and "phone" must match the keys that initViews reads back.
     */
    public static void startActivity(Context context, String id, String name, String phone) {
        Intent intent = new Intent(context, AgentSnActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_sn;
    }

    @Override
    protected void initViews() {
        // Binding must happen before any @BindView field is touched, including tvCount and appBar
        // just below.
        ButterKnife.bind(this);
        setStatusBar(false, R.color.app_main);
        // getStringExtra gives null for a missing key, so mId can be null here despite its ""
        // initial value.
        mId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        // The name and phone are joined by four spaces, e.g. "Li" and "138" become "Li    138"; a
        // missing extra shows as the text "null".
        tvCount.setText(name+"    "+phone);
        //导航栏透明状态初始化设置
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and falls to minus the total scroll
                // range when fully collapsed, e.g. with a range of 300: 0 is EXPANDED, -300 is
                // COLLAPSED and -120 is INTERNEDIATE.
                if (verticalOffset == 0) {
                    // Each branch acts only when the state changes, so views are not touched on
                    // every scroll frame within one state.
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        //修改状态标记为展开
                        state = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        // The white strip becomes visible only on entering the collapsed state.
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                        //修改状态标记为折叠
                        viewTopWhiteBg.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // The strip is hidden only when leaving COLLAPSED for the middle range;
                        // moving from EXPANDED into the middle leaves it unchanged.
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            viewTopWhiteBg.setVisibility(View.GONE);
                        }
                        //修改状态标记为中间
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Both lists are cleared first so that a repeated initDatas does not add duplicate pages.
        titleList.clear();
        mFragmentList.clear();
        // Titles and pages are added in step, so each title sits at the same index as its page.
        titleList.add("未绑定");
        // Only the first page uses AgentSnOneFragment, which offers copy and delete; the other two
        // use AgentSnTwoFragment, which offers copy and a dated line.
        mFragmentList.add(AgentSnOneFragment.newInstance(mId,"1"));
        titleList.add("未激活");
        mFragmentList.add(AgentSnTwoFragment.newInstance(mId,"2"));
        String[] mTitles = new String[]{"未绑定", "未激活", "已激活"};
        titleList.add("已激活");
        mFragmentList.add(AgentSnTwoFragment.newInstance(mId,"3"));
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count (3), so all three pages are kept alive while the user
        // swipes.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // The tab strip is linked only after the adapter is set.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    /**
     * The pages handle their own replies; the screen ignores any result passed here.
     */
    @Override
    public void getCommonInfo(String data, String apiName) {
       
    }

    @OnClick({R.id.iv_back, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.tv_edit:// 编辑
                // The edit screen receives the same agent id that the pages use.
                AgentTradeActivity.startActivity(this,mId);
                break;
        }
    }
}
