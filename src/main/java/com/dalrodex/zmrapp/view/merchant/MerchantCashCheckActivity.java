/*
 * Shows two pages of MerchantCashCheckFragment in a ViewPager driven by a SlidingTabLayout. The
 * first page uses type "1" with the title for records not yet at target this month, and the second
 * uses type "2" with the title for records at target. initViews binds the views, builds the
 * matching fragment and title lists and hands them to TabFragmentAdapter. The back icon closes the
 * screen, and the presenter callbacks have no code.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MerchantCashCheckActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Plain launch with no extras; each fragment's type comes from newInstance, not from the
     * Intent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MerchantCashCheckActivity.class));
    }

    private TabFragmentAdapter fragmentAdapter;
    /**
     * Paired by index with titleList: title i labels fragment i.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Fills the @BindView fields; this must run before viewPager or tabLayout is used below.
        ButterKnife.bind(this);
        // Clearing first stops the tabs from doubling if initViews runs again on the same
        // instance.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("当月未达标");
        mFragmentList.add(MerchantCashCheckFragment.newInstance("1"));
        titleList.add("当月已达标");
        mFragmentList.add(MerchantCashCheckFragment.newInstance("2"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList,titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count (2), so both fragments stay alive and switching tabs
        // does not rebuild either one.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // The tab strip is attached only after the pager has its adapter, and then the first tab
        // is selected.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_cash;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is registered, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onError(String error_message) {

    }

    @Override
    public void getCommonInfo(String result, String api) {

    }

}
