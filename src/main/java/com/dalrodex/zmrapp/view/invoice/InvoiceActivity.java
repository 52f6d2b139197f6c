/*
 * Sets up a screen with one tab: initViews binds the views with ButterKnife, stores the live
 * instance in a static weak reference for getInstance, and builds one InvoiceFragment page with a
 * matching tab title that the sliding tab layout follows. Other screens open it with the static
 * startActivity helper, and the back icon closes it.
 */
package com.dalrodex.zmrapp.view.invoice;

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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InvoiceActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    /**
     * Held weakly so the static field does not keep a finished activity alive; getInstance returns
     * null before initViews runs or after the activity is collected.
     */
    private static WeakReference<InvoiceActivity> mActivityRef;


    public static InvoiceActivity getInstance() {
        return mActivityRef == null ? null : mActivityRef.get();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mActivityRef=new WeakReference<>(this);
        mTvTopTitle.setText("开票发放");
        // Both lists are cleared before they are filled, so page i and title i stay paired by
        // index for the adapter if initViews runs again.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("掌门人");
        mFragmentList.add(InvoiceFragment.newInstance("3"));
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, here 1, so the adapter's page stays created while off
        // screen.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
            default:
        }
    }

    public static void startActivity(Context activity) {
        activity.startActivity(new Intent(activity, InvoiceActivity.class));
    }
}
