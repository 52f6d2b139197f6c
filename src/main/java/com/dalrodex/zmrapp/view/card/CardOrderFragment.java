/*
 * Hosts the card order tabs for one channel. It builds one CardOrderChildFragment per order
 * status, all with the same channel, and hands them with their titles to a ViewPager linked to the
 * sliding tab strip. The set of tabs depends on the channel, and the child pages do their own
 * loading, so the network callbacks here stay empty.
 */
package com.dalrodex.zmrapp.view.card;

import android.os.Bundle;
import android.text.TextUtils;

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
 * Des: 卡券订单（按状态分 Tab）
 * CardOrderFragment
 */
public class CardOrderFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private String mChannel = "";

    private TabFragmentAdapter fragmentAdapter;

    public static CardOrderFragment newInstance(String channel) {
        CardOrderFragment cardOrderFragment = new CardOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel", channel);
        cardOrderFragment.setArguments(bundle);
        return cardOrderFragment;
    }


    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_order;
    }

    @Override
    protected void initView() {
        super.initView();
        mChannel = getArguments().getString("channel", "");
        // Clearing first keeps a repeated initView from doubling the tabs. Titles and fragments
        // are added in step, so index i of one list matches index i of the other.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("待确定");
        mFragmentList.add(CardOrderChildFragment.newInstance("1", mChannel));

        // 渠道 1 增加待激活
        if (TextUtils.equals("1", mChannel)) {
            titleList.add("待激活");
            mFragmentList.add(CardOrderChildFragment.newInstance("4", mChannel));
        }

        titleList.add("已成功");
        mFragmentList.add(CardOrderChildFragment.newInstance("2", mChannel));

        titleList.add("未通过");
        mFragmentList.add(CardOrderChildFragment.newInstance("3", mChannel));

        fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit covers every page, so switching tabs keeps each child and its loaded list
        // alive.
        viewPager.setOffscreenPageLimit(mFragmentList.size());

        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void getCommonInfo(String str, String action) {

    }

    @Override
    public void onError(String message) {

    }
}
