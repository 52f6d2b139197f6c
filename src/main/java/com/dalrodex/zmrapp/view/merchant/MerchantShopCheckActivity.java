/*
 * Hosts a two-tab screen: a back button plus a sliding tab strip tied to a ViewPager whose pages
 * are MerchantShopDetailFragment instances. initViews binds the views first, then fills the title
 * and fragment lists, wraps them in a TabFragmentAdapter and attaches the pager to the tab strip.
 * The binding must come first because every later step uses a bound view field.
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
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MerchantShopCheckActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Parallel to titleList: index i in both lists describes the same tab, so entries must be
     * added in pairs.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;


    //普通方式，不可指定传输数据
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, MerchantShopCheckActivity.class));
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);


        // Clearing both lists first keeps the tab count at exactly two even if initViews runs
        // again on the same instance.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("活跃商户");
        // The first tab's page gets cate "1" and the second tab's page gets "2"; each fragment
        // sends its value with every request.
        mFragmentList.add(MerchantShopDetailFragment.newInstance("1"));
        titleList.add("沉默商户");
        mFragmentList.add(MerchantShopDetailFragment.newInstance("2"));


        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // destroy either fragment's loaded list.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_shop;
    }

    @Override
    protected void initPresenter() {

    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
