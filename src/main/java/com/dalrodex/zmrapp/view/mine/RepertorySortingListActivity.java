/*
 * Presents a two-tab orders screen: "团队订单" backed by RepertorySortingFragment and "我的订单" backed by
 * MyorderFragment. They sit in a ViewPager driven by a SlidingTabLayout. The right-hand title
 * button is visible only while the first tab is selected, and it opens
 * RepertoryMonthDetailActivity. No presenter is used, so initPresenter is empty.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.view.fragment.MyorderFragment;
import com.dalrodex.zmrapp.view.fragment.RepertorySortingFragment;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @fun 分拣列表
 */
public class RepertorySortingListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    /**
     * mFragmentList and titleList are parallel lists: the title at index i labels the fragment at
     * index i, so both must be added in the same order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // Made visible at start because tab 0 is selected below, and onPageSelected only runs on
        // later page changes.
        mTvTitleRight.setVisibility(View.VISIBLE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the team-order page (index 0) offers the month-detail button; any other
                // page hides it.
                if (position == 0 ) {
                    mTvTitleRight.setVisibility(View.VISIBLE);
                } else {
                    mTvTitleRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Both lists are cleared first so calling initViews again does not add duplicate tabs.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("团队订单");
        mFragmentList.add(RepertorySortingFragment.newInstance());
        titleList.add("我的订单");
        mFragmentList.add(MyorderFragment.newInstance());
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count (2), so both fragments stay alive when the user swipes
        // between tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        // The tab strip must be attached to the pager before the current tab can be set.
        tabLayout.setCurrentTab(0);
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Opens the month-detail screen, which loads its own data with no arguments.
                RepertoryMonthDetailActivity.startActivity(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repertory_sorting_list;
    }
}
