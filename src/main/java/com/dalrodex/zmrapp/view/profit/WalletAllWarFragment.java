/*
 * Top-level wallet screen holding a fixed pair of query tabs: by day and by month. Each tab is a
 * WalletAllTwoFragment that gets the same list string. The "type" argument here selects the header
 * layout and is also passed on as the inner fragment's check_type. A back button closes the
 * hosting activity.
 */
package com.dalrodex.zmrapp.view.profit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.IEquipmentProcureFragmentContract;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.presenter.EquipmentProcureFragmentPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class WalletAllWarFragment extends BaseFragment<EquipmentProcureFragmentPresenter> implements IEquipmentProcureFragmentContract.IPoetryView {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;

    /**
     * Only the header mode and the raw JSON list are stored; parsing is left to the child
     * fragments.
     */
    public static WalletAllWarFragment newInstance(String type, String list) {
        WalletAllWarFragment fragment = new WalletAllWarFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("list", list);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_all;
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
        String type = getArguments().getString("type", "");
        // In the "child_page" mode, the header is padded down by the status bar height and the
        // back arrow is hidden. Any other value shows the back arrow.
        if (TextUtils.equals("child_page", type)) {
            //子页面去掉标题栏
            int mStatusHeight = StatusBarUtil.getStatusBarHeight(mContext);  //调整标题栏的高度
            llTop.setPadding(0, mStatusHeight, 0, 0);
            mIvBack.setVisibility(View.GONE);
        } else {
            mIvBack.setVisibility(View.VISIBLE);
        }
        // When CommonUtils.getIsWar() is true, only the selected-text color changes here; the
        // indicator keeps its default.
        if (CommonUtils.getIsWar()) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color.app_main_war));
        }
        String strList = getArguments().getString("list", "");
        // Cleared before refilling so repeated initView calls still give exactly two tabs.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("按日查询");
        // The first tab passes "1" and the second "2" as the child's type. Both pass the same
        // list, and this screen's type becomes the child's check_type.
        WalletAllTwoFragment fragment = WalletAllTwoFragment.newInstance("1", type, strList);
        mFragmentList.add(fragment);
        titleList.add("按月查询");
        fragment = WalletAllTwoFragment.newInstance("2", type, strList);
        mFragmentList.add(fragment);
        fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit of 2 keeps both tabs alive, so switching between day and month does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        // Always opens on the first tab, the day query.
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back arrow finishes the whole activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void getEquipmentInfo(EquipmentBean bean, String name) {

    }

    @Override
    public void onError(String msg) {

    }
}
