/*
 * Holds four status tabs for one order source: the type argument it receives is passed unchanged
 * to each MyorderListChildFragment as its source, together with a status code of 1, 2, 4 or 3.
 * Titles and pages are appended in matching order so the tab strip, attached after the adapter,
 * labels each page correctly. It sends no requests itself, so its presenter callbacks are empty
 * and lazyLoad adds nothing beyond the base class.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.IMyorderListFragmentContract;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.entity.MyOrderListBean;
import com.dalrodex.zmrapp.presenter.MyorderListFragmentPresenter;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyorderListFragment extends BaseFragment<MyorderListFragmentPresenter> implements IMyorderListFragmentContract.IMessageActivityView {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_order)
    ViewPager mVpOrder;

    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList;
    private String mType = "";

    public static MyorderListFragment newInstance(String type) {
        MyorderListFragment fragment = new MyorderListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MyorderListFragmentPresenter initPresenter() {
        return MyorderListFragmentPresenter.getInstance();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void getZmrInfoSuccess(MyOrderListBean bean, String action) {

    }

    @Override
    public void getGoodsDetails(GoodsDetailsBean bean, String action) {

    }

    @Override
    protected void initView() {
        super.initView();

        // Expects arguments set by newInstance; without them getArguments() returns null and this
        // line throws.
        mType = getArguments().getString("type", "");

        mFragmentList = new ArrayList<>();
        titleList.add("全部");
        mFragmentList.add(MyorderListChildFragment.newInstance(mType, 1));
        titleList.add("待付款");
        mFragmentList.add(MyorderListChildFragment.newInstance(mType, 2));
        titleList.add("未核销");
        // The third tab sends status 4 and the fourth sends 3, so tab position and status code
        // differ (1 all, 2 awaiting payment, 3 completed, 4 not yet redeemed).
        mFragmentList.add(MyorderListChildFragment.newInstance(mType, 4));
        titleList.add("已完成");
        mFragmentList.add(MyorderListChildFragment.newInstance(mType, 3));

        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        mVpOrder.setAdapter(adapter);
        // With four pages and a limit of four, each child list stays alive while other tabs are
        // shown and keeps its loaded rows.
        mVpOrder.setOffscreenPageLimit(mFragmentList.size());

        tabLayout.setViewPager(mVpOrder);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myorder_list;
    }
}
