/*
 * Shows two order tabs in a ViewPager linked to a SlidingTabLayout. The first tab is "我的订单"
 * (MyorderFragment) and the second is "团队订单" (RepertorySortingFragment). A page listener shows the
 * right title text only while the second tab is selected. Tapping it opens
 * RepertoryMonthDetailActivity. The activity binds its own views in initViews and has no
 * presenter.
 */
package com.dalrodex.zmrapp.view.mine;

import android.content.Context;
import android.content.Intent;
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
 * Description : 全部订单
 */

public class MyorderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Created in initViews from the fragment and title lists, which it reads by matching index.
     */
    private TabFragmentAdapter fragmentAdapter;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * Static launcher. The activity takes no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyorderActivity.class));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initViews() {
        // Binding happens here, so the views are only usable from this line onward.
        ButterKnife.bind(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is the team orders tab. Visibility changes only when a page is selected,
                // not when the activity starts.
                if (position == 1) {
                    mTvTitleRight.setVisibility(View.VISIBLE);
                } else {
                    mTvTitleRight.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The lists are cleared so they hold exactly two entries. Adding titles and fragments in
        // pairs keeps each title at the same index as its fragment.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("我的订单");
        mFragmentList.add(MyorderFragment.newInstance());
        titleList.add("团队订单");
        mFragmentList.add(RepertorySortingFragment.newInstance());
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the fragment count (2), so both fragments stay alive while the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        // Selects the first tab, "我的订单", when the screen opens.
        tabLayout.setCurrentTab(0);

    }

    /**
     * Left empty because this screen makes no requests of its own.
     */
    @Override
    protected void initPresenter() {

    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Reachable only while the second tab is shown, since the right title is hidden on the
            // first.
            case R.id.tv_title_right:
                RepertoryMonthDetailActivity.startActivity(this);
                break;
        }
    }
}
