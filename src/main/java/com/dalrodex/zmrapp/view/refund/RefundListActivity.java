/*
 * Shows the after-sales record screen: a sliding tab bar over a ViewPager with five
 * RefundListFragment pages. The first page is unfiltered, and each of the other four is given a
 * status code. initViews binds the views and fills the parallel title and fragment lists. It then
 * hands both lists to the pager adapter and links the tab bar to the pager. The back button closes
 * the screen.
 */
package com.dalrodex.zmrapp.view.refund;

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

import java.util.ArrayList;
import java.util.List;

public class RefundListActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabFragmentAdapter fragmentAdapter;
    /**
     * mFragmentList and titleList are parallel: index i of each describes the same tab, so entries
     * must be added in pairs.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * 启动Activity
     *
     * @param context Activity
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RefundListActivity.class));
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        // Binding must come first, because every later step uses the bound views.
        ButterKnife.bind(this);

        mTvTopTitle.setText("售后记录");

        // Cleared before filling, so a repeated initViews call does not double the tabs.
        titleList.clear();
        mFragmentList.clear();
        titleList.add("全部");
        // An empty status means no filter, because the fragment leaves out the status parameter
        // when it is empty.
        mFragmentList.add(RefundListFragment.newInstance(""));
        titleList.add("待提交");
        mFragmentList.add(RefundListFragment.newInstance("1"));
        titleList.add("已提交");
        mFragmentList.add(RefundListFragment.newInstance("2"));
        titleList.add("已收货");
        mFragmentList.add(RefundListFragment.newInstance("3"));
        titleList.add("已寄回");
        mFragmentList.add(RefundListFragment.newInstance("4"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, five here, so every page stays attached while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        // Selects the first tab, the unfiltered list.
        tabLayout.setCurrentTab(0);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is routed here. Any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_list;
    }
}
