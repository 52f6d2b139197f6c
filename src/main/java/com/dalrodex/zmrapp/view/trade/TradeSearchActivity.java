/*
 * Shows a search box above a two-tab pager whose pages are TradeSearchFragment instances: type "1"
 * queries by day and type "2" queries by month. initViews binds the views and tints the selected
 * tab text when CommonUtils.getIsWar() is true. It then wires the keyboard search action to reload
 * the left list of whichever page is showing. Last, it fills the fragment and title lists and
 * attaches them to the pager and tab strip. The activity keeps no search state of its own; each
 * fragment holds its own results.
 */
package com.dalrodex.zmrapp.view.trade;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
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
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.widget.ClearEditText;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TradeSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabFragmentAdapter fragmentAdapter;
    /**
     * 用来存储fragment
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * 用来存储标题
     */
    private List<String> titleList = new ArrayList<>();

    /**
     * Starts this screen with a plain explicit intent; it needs no extras, because each tab's type
     * is fixed in initViews.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TradeSearchActivity.class));
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_search;
    }

    @Override
    protected void initViews() {
        // Binding must come first, because etSearch, tabLayout and viewPager stay null until it
        // runs and every later step uses them.
        ButterKnife.bind(this);

        if (CommonUtils.getIsWar()) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color.app_main_war));
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A keyword is sent only when the editor action comes with a non-null KeyEvent.
                // Returning false leaves the default handling of the action in place.
                if (event != null && v != null) {
                    AppUtils.hideKeyBroad(TradeSearchActivity.this);
                    if (viewPager != null && EmptyUtils.isNotEmpty(mFragmentList)) {
                        TradeSearchFragment fragment = (TradeSearchFragment) mFragmentList.get(viewPager.getCurrentItem());
                        // The trimmed text goes to the visible tab only; an empty result makes the
                        // fragment send no search parameter, so it asks for the full list.
                        fragment.loadLeftData(etSearch.getText().toString().trim());
                    }
                }
                return false;
            }
        });

        // Clearing first keeps a repeated initViews from adding duplicate tabs to the same lists.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("按日查询");
        mFragmentList.add(TradeSearchFragment.newInstance("1"));
        titleList.add("按月查询");
        mFragmentList.add(TradeSearchFragment.newInstance("2"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the tab count (2), so neither fragment is torn down on a swipe and each
        // keeps its loaded lists and selection.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
