/*
 * Builds a two-tab order screen: each tab is a MyorderListFragment created with type "1" or "2",
 * and a SlidingTabLayout is kept in step with the ViewPager that holds them. The title and
 * fragment lists are filled together in initView, so each title's index matches its page, and the
 * tab strip is attached only after the adapter is set. The presenter callbacks are empty because
 * nothing in this class sends a request through the presenter.
 */
package com.dalrodex.zmrapp.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的订单
 */
public class MyorderFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList;

    public static MyorderFragment newInstance() {
        MyorderFragment fragment = new MyorderFragment();

        return fragment;
    }


    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();

        mFragmentList = new ArrayList<>();

        // Each title is appended right before its page so titleList and mFragmentList stay
        // index-aligned for the adapter.
        titleList.add("机具购买");
        mFragmentList.add(MyorderListFragment.newInstance("1"));
        titleList.add("物料中心");
        mFragmentList.add(MyorderListFragment.newInstance("2"));

        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps the other tab's fragment alive instead of
        // destroying it when it scrolls out of view.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab highlight to match a page reached by swiping.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }


    @Override
    public void onError(String message) {

    }

    @Override
    public void getCommonInfo(String commonInfoString, String action) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myorder;
    }
}
