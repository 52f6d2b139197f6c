/*
 * Shows a pager of WalletInfoFragment pages, one per entry in a JSON list passed through the
 * fragment arguments. newInstance stores type, check_type and the list string in the Bundle.
 * initView later reads them back, parses the list with Gson into CommonListInfoBean items and
 * builds a title and a page for each item. It then selects the tab whose item type equals
 * check_type. The presenter is created through the base class, but this view's presenter callbacks
 * are empty.
 */
package com.dalrodex.zmrapp.view.profit;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.IEquipmentProcureFragmentContract;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.presenter.EquipmentProcureFragmentPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class WalletAllTwoFragment extends BaseFragment<EquipmentProcureFragmentPresenter> implements IEquipmentProcureFragmentContract.IPoetryView {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Page fragments and tab titles kept index-aligned; the adapter pairs them by position, so
     * they must always be filled together.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;

    /**
     * Values go into the argument Bundle rather than fields so the framework can restore them when
     * it recreates the fragment.
     */
    public static WalletAllTwoFragment newInstance(String type, String check_type, String list) {
        WalletAllTwoFragment fragment = new WalletAllTwoFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("check_type", check_type);
        args.putString("list", list);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_all_two;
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
        // When CommonUtils.getIsWar() is true, the selected-text and indicator colors switch to
        // app_main_war.
        if (CommonUtils.getIsWar()) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color.app_main_war));
            tabLayout.setIndicatorColor(getResources().getColor(R.color.app_main_war));
        }
        // The empty-string defaults mean a missing key behaves like an empty value: no list gives
        // zero tabs, and no check_type leaves the first tab selected.
        String type = getArguments().getString("type", "");
        String check_type = getArguments().getString("check_type", "");
        // Both lists are cleared first so that a second initView call rebuilds the tabs instead of
        // appending duplicates.
        mFragmentList.clear();
        titleList.clear();
        // Stays 0 unless a matching type is found below, so the first tab is the fallback.
        int position = 0;
        ArrayList<CommonListInfoBean> list = new ArrayList<>();
        String strList = getArguments().getString("list", "");
        // An empty or missing list string skips parsing, so Gson is never handed an empty input.
        if (!TextUtils.isEmpty(strList)) {
            list.addAll(GsonUtils.parseJsonToList(strList, new TypeToken<ArrayList<CommonListInfoBean>>() {
            }.getType()));
        }
        if (EmptyUtils.isNotEmpty(list)) {
            for (CommonListInfoBean bean : list) {
                titleList.add(bean.getTitle());
                // Every page receives the outer type, and the item's own type and title. For
                // example, items A and B give two pages and the titles [A, B].
                WalletInfoFragment fragment = WalletInfoFragment.newInstance(type, bean.getType(), bean.getTitle());
                mFragmentList.add(fragment);
                // Open on the tab whose type matches the requested one
                if (!TextUtils.isEmpty(check_type) && TextUtils.equals(bean.getType(), check_type)) {
                    // The loop does not stop at a match, so if several items share check_type, a
                    // later match overwrites an earlier one.
                    position = list.indexOf(bean);
                }
            }
        }
        fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the page count, so every page stays alive once created rather
        // than being rebuilt on swipe.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        // The tab layout must be attached to the pager first, because setCurrentTab moves the
        // pager it is linked to.
        tabLayout.setCurrentTab(position);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    /**
     * Required by the presenter view interface; presenter results are ignored here.
     */
    @Override
    public void getEquipmentInfo(EquipmentBean bean, String name) {

    }

    @Override
    public void onError(String msg) {

    }
}
