/*
 * Shows a list of machines split into three tabs, one MachineBindListFragment per tab, with status
 * codes "1", "2" and "3". A caller launches the screen through startActivity. initViews reads the
 * three extras back, and initDatas passes them on to every fragment. initDatas also builds the
 * adapter, links the ViewPager to the SlidingTabLayout and picks the starting tab from sntype. The
 * presenter callback getCommonInfo does nothing.
 */
package com.dalrodex.zmrapp.view.goods;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MachineBindListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private List<String> titleList = new ArrayList<>();

    private boolean is_super_big_dick = false;
    private String snstyle;
    /**
     * initViews overwrites this default with the extra, which is null when no sntype extra was
     * put. In either case no tab matches, and the pager stays on its first page.
     */
    private String sntype = "";

    /**
     * The extra keys used here must match the ones read back in initViews.
     */
    public static void startActivity(Context context, boolean is_super_big_dick, String snstyle, String sntype) {
        Intent intent = new Intent(context, MachineBindListActivity.class);
        intent.putExtra("is_super_big_dick", is_super_big_dick);
        intent.putExtra("snstyle", snstyle);
        intent.putExtra("sntype", sntype);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public void getCommonInfo(String json, String action) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_machine_bind_list;
    }

    @Override
    protected void initViews() {
        // When CommonUtils.getIsWar() is true, the selected tab text takes the app_main_war color
        // instead of the layout's default.
        if (CommonUtils.getIsWar()) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color.app_main_war));
        }

        is_super_big_dick = getIntent().getBooleanExtra("is_super_big_dick", false);
        snstyle = getIntent().getStringExtra("snstyle");
        sntype = getIntent().getStringExtra("sntype");
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // Both lists are cleared first, so running initDatas again does not append a second set of
        // tabs. Titles and fragments must be added in matching order, because the adapter pairs
        // them by index.
        titleList.clear();
        mFragmentList.clear();

        titleList.add("未绑定");
        mFragmentList.add(MachineBindListFragment.newInstance(is_super_big_dick, snstyle, "1"));

        titleList.add("未激活");
        mFragmentList.add(MachineBindListFragment.newInstance(is_super_big_dick, snstyle, "2"));

        titleList.add("已激活");
        mFragmentList.add(MachineBindListFragment.newInstance(is_super_big_dick, snstyle, "3"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);

        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the fragment count (3), so every tab's fragment stays alive while
        // switching and none is rebuilt.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        // Open the tab matching the requested machine state
        if (TextUtils.equals("1", sntype)) {
            // Example: sntype "2" selects index 1, the second tab, whose fragment was created with
            // status "2".
            tabLayout.setCurrentTab(0);
        } else if (TextUtils.equals("2", sntype)) {
            tabLayout.setCurrentTab(1);
        } else if (TextUtils.equals("3", sntype)) {
            tabLayout.setCurrentTab(2);
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only iv_back is wired to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
