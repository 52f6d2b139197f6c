/*
 * Shows a two-tab coupon screen. initViews binds the views, stores a weak static reference to this
 * activity, builds one CouponListFragment per tab (type "1" and type "2") and hands fragments and
 * titles to a TabFragmentAdapter, which drives the ViewPager that the SlidingTabLayout follows.
 * getInstance returns the activity whose initViews ran last, or null if none has run or it has
 * been garbage-collected. The back icon finishes the screen.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 卡券中心
 *
 */
public class CouponListActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    /**
     * A weak reference lets a static field reach the activity without keeping a finished instance
     * in memory; get() yields null once it has been collected.
     */
    private static java.lang.ref.WeakReference<CouponListActivity> mActivityRef;

    public static CouponListActivity getInstance() {
        if (mActivityRef != null) {
            return mActivityRef.get();
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CouponListActivity.class));
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mActivityRef = new java.lang.ref.WeakReference<CouponListActivity>(this);
        mTvTopTitle.setText("卡券中心");
        // Clearing first keeps the tabs from doubling if initViews runs a second time on the same
        // instance.
        mFragmentList.clear();
        titleList.clear();

        // Titles and fragments are added in pairs, so titleList index i labels page i of the
        // pager.
        titleList.add("未使用");
        mFragmentList.add(CouponListFragment.newInstance("1"));

        titleList.add("已使用");
        mFragmentList.add(CouponListFragment.newInstance("2"));


        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count (2 here) keeps both coupon fragments alive, so switching
        // tabs does not destroy and reload the other list.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
