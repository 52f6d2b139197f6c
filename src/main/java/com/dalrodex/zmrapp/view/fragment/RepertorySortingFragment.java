/*
 * Builds the stock-sorting screen: a phone-number search box above three tabs, each holding a
 * RepertorySortingListFragment created with status 1, 2 or 3. The search box does not filter
 * anything itself; it posts a SearchPhoneEvent on the default EventBus, and the list tabs
 * subscribe to that event and reload. A SortSuccessEvent moves the pager to the third tab.
 * Registration in initView is paired with unregistration in onDestroyView, so events reach this
 * fragment only while its view exists.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.text.InputType;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.event.SearchPhoneEvent;
import com.dalrodex.zmrapp.event.SortSuccessEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 库存分拣界面Fragment
 */
public class RepertorySortingFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> mFragmentList;
    /**
     * Titles and fragments are appended in the same order, so index i of titleList labels the
     * fragment at index i of mFragmentList in the adapter.
     */
    private List<String> titleList = new ArrayList<>();

    public static RepertorySortingFragment newInstance() {
        return new RepertorySortingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repertory_sorting;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public void getCommonInfo(String type, String action) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);

        // Shows the phone keypad, because the text is sent as a phone search term.
        etSearch.setInputType(InputType.TYPE_CLASS_PHONE);
        etSearch.setMaxLines(11);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Soft keyboard actions (no KeyEvent) and the key-down of a hardware Enter trigger
                // a search. Returning false leaves the editor's default action handling in place.
                if (v != null && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    AppUtils.hideKeyBroad(getActivity());
                    // The trimmed text is broadcast to every subscribed list tab, even when it is
                    // empty. Each tab stores it as its search text and reloads from page 1.
                    String text = v.getText().toString().trim();
                    EventBus.getDefault().post(new SearchPhoneEvent(text));
                }

                return false;
            }
        });

        mFragmentList = new ArrayList<>();

        titleList.add("未处理");
        // The number passed here becomes the tab's "status" request field and chooses what a row
        // click does, so it must match this tab's position and title.
        mFragmentList.add(RepertorySortingListFragment.newInstance(1));

        titleList.add("未提货");
        mFragmentList.add(RepertorySortingListFragment.newInstance(2));

        titleList.add("已完成");
        mFragmentList.add(RepertorySortingListFragment.newInstance(3));

        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (3) keeps every tab and its view alive. Tabs that are
        // not visible stay registered on EventBus and still receive search and sort events.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        // Opens on the first tab, the one built with status 1.
        tabLayout.setCurrentTab(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(SortSuccessEvent event) {
        // Index 2 is the third tab, the one built with status 3.
        viewPager.setCurrentItem(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when the registration from initView is still active.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
