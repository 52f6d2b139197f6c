/*
 * Shows the card application records as five tabs over a ViewPager. Each tab holds a
 * FiveGRecordFragment created with a status code from "1" to "5" in tab order. initViews fills the
 * title list and the fragment list in step, hands both to TabFragmentAdapter, and then attaches
 * the SlidingTabLayout to the pager so the strip shows those titles.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.view.fragment.FiveGRecordFragment;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 5G申卡记录
 */
public class FiveGRecordActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TabFragmentAdapter fragmentAdapter;
    /**
     * mFragmentList and titleList are parallel lists: entry i of one pairs with entry i of the
     * other, so tab i shows title i over fragment i.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * Starts this screen from any Context with a plain explicit Intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FiveGRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {

        mTvTopTitle.setText("申卡记录");

        // Both lists are emptied first so a repeated initViews call rebuilds the five tabs instead
        // of appending a second set of ten.
        mFragmentList.clear();
        titleList.clear();

        titleList.add("待处理");
        // The fragment receives its status as a string, so the first tab queries with "1" and the
        // last with "5".
        mFragmentList.add(FiveGRecordFragment.newInstance("1"));

        titleList.add("待收货");
        mFragmentList.add(FiveGRecordFragment.newInstance("2"));

        titleList.add("已签收");
        mFragmentList.add(FiveGRecordFragment.newInstance("3"));

        titleList.add("已激活");
        mFragmentList.add(FiveGRecordFragment.newInstance("4"));

        titleList.add("已作废");
        mFragmentList.add(FiveGRecordFragment.newInstance("5"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, here 5, so every page stays alive once created and
        // switching tabs does not rebuild a fragment.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // The pager must already have its adapter here, because the tab strip reads its titles
        // from that adapter; tab 0 is then selected.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_title_tab_viewpager;
    }

    /**
     * Only the back arrow is bound, so the id check always matches and the screen closes.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
