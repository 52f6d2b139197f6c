/*
 * Shows income and expense records for one wallet channel as two swipeable tabs. initViews reads
 * the channel string passed to startActivity and hands it to two WalletBillsFragment pages, with
 * "1" for the income tab and "2" for expense. TabFragmentAdapter pairs each fragment with the
 * title at the same index, so the two lists must be filled in step.
 */
package com.dalrodex.zmrapp.view.profit;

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
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益 - 钱包 - 交易明细
 */
public class WalletBillsActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * 碎片队列
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Tab titles, matched by index to mFragmentList.
     */
    private List<String> titleList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    /**
     * 渠道
     */
    private String channel;

    /**
     * getStringExtra yields null if the caller passed null, and that value reaches both fragments
     * unchanged.
     */
    public static void startActivity(Context from, String channel) {
        Intent intent = new Intent(from, WalletBillsActivity.class);
        intent.putExtra("tag_channel", channel);
        from.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initViews() {
        // Binding happens here, before any of the bound fields below are used.
        ButterKnife.bind(this);
        // War mode recolours the selected tab text and the indicator; otherwise the layout's own
        // colours stay.
        if (CommonUtils.getIsWar()) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color.app_main_war));
            tabLayout.setIndicatorColor(getResources().getColor(R.color.app_main_war));
        }
        channel = getIntent().getStringExtra("tag_channel");
        mTvTopTitle.setText("收支明细");
        mTvTitleRight.setVisibility(View.VISIBLE);
        // Clearing first keeps exactly two tabs even if initViews runs again on this instance.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("收益");
        mFragmentList.add(WalletBillsFragment.newInstance(channel, "1"));
        titleList.add("支出");
        mFragmentList.add(WalletBillsFragment.newInstance(channel, "2"));
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count of two, so both fragments stay loaded while swiping
        // between tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // 将ViewPager与TabLayout进行绑定
        tabLayout.setViewPager(viewPager);
        // Opens on the income tab at index 0.
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_bills;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
