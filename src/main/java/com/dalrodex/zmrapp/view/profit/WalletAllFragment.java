/*
 * Wallet detail fragment with two tabs: "按日查询" (query by day) and "按月查询" (query by month).
 * initView reads the type and JSON list from the arguments and adjusts the header when type is
 * "child_page". It builds one WalletAllTwoFragment per tab and connects them to the ViewPager and
 * SlidingTabLayout through a TabFragmentAdapter. Both tab fragments receive the same type and list
 * and differ only in their first argument.
 */
package com.dalrodex.zmrapp.view.profit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.IEquipmentProcureFragmentContract;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.presenter.EquipmentProcureFragmentPresenter;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description ：钱包详情 fragment
 */

public class WalletAllFragment extends BaseFragment<EquipmentProcureFragmentPresenter> implements IEquipmentProcureFragmentContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * mFragmentList and titleList are parallel: the adapter pairs the page at each index with the
     * title at the same index.
     */
    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * type is the page type and list the JSON list; both are read back with "" defaults, so a
     * null list arrives as "".
     */
    public static WalletAllFragment newInstance(String type, String list) {
        WalletAllFragment fragment = new WalletAllFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EquipmentProcureFragmentPresenter initPresenter() {
        return EquipmentProcureFragmentPresenter.getInstance();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void initView() {
        String type = getArguments().getString("type", "");
        // In "child_page" mode the top bar is padded down by the status bar height and the back
        // button is hidden. Any other type, including the "" default, shows the back button with
        // no extra padding.
        if (TextUtils.equals("child_page", type)) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
            llTop.setPadding(0, statusBarHeight, 0, 0);
            mIvBack.setVisibility(View.GONE);
        } else {
            mIvBack.setVisibility(View.VISIBLE);
        }
        String list = getArguments().getString("list", "");

        // Both lists are cleared first, so running initView again rebuilds two tabs instead of
        // appending two more.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("按日查询");
        // The first argument selects the tab variant: "1" for the by-day tab and "2" for the
        // by-month tab.
        mFragmentList.add(WalletAllTwoFragment.newInstance("1", type, list));

        titleList.add("按月查询");
        mFragmentList.add(WalletAllTwoFragment.newInstance("2", type, list));

        fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // Setting the limit to the page count, here 2, keeps both tab fragments alive while the
        // other is on screen.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void getEquipmentInfo(EquipmentBean result, String tag) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_all;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back button closes the hosting activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onError(String message) {

    }
}
