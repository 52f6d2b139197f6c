/*
 * Shows exchange records in two tabs, each a PointTradeListFragment created with a type code: "1"
 * for received requests and "2" for the user's own. initViews builds matching fragment and title
 * lists, hands them to a TabFragmentAdapter on the ViewPager and links the SlidingTabLayout to
 * that pager. A static weak reference lets other code reach the running instance through
 * getInstance.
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

public class PointTradeListActivity extends BaseActivity {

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
     * Weak so the activity can still be collected; getInstance returns null before initViews has
     * run or after the activity has been collected.
     */
    private static WeakReference<PointTradeListActivity> mActivityRef;

    public static PointTradeListActivity getInstance() {
        return mActivityRef == null ? null : mActivityRef.get();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PointTradeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mActivityRef = new WeakReference<PointTradeListActivity>(PointTradeListActivity.this);
        mTvTopTitle.setText("兑换记录");
        // Both lists are cleared first so a repeated initViews does not add duplicate tabs; their
        // order must match, since index i of each list forms one tab.
        mFragmentList.clear();
        titleList.clear();
        // 1：收到申请，2：我的申请
        titleList.add("收到申请");
        mFragmentList.add(PointTradeListFragment.newInstance("1"));
        titleList.add("我的申请");
        mFragmentList.add(PointTradeListFragment.newInstance("2"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // With a limit equal to the page count (2), both fragments stay alive while switching tabs
        // instead of being recreated.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        // Starts on the received-requests tab, index 0.
        tabLayout.setCurrentTab(0);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) finish();
    }

}
