/*
 * Hosts a two-tab ViewPager for equipment procurement, plus a back button and an orders entry.
 * initView adjusts the header for type "2", then builds the tab titles and the child fragments in
 * two parallel lists that TabFragmentAdapter pairs by index, and links the SlidingTabLayout to the
 * pager. The first tab's fragment depends on CommonUtils.getIsWar(); the second is always
 * EquipmentProcurementThreeFragment with type "2". The orders button checks login and then
 * verification before opening MyorderActivity.
 */
package com.dalrodex.zmrapp.view.fragment;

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
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.mine.MyorderActivity;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 设备采购
 */
public class EquipmentProcurementFragment extends BaseFragment<EquipmentProcureFragmentPresenter> implements IEquipmentProcureFragmentContract.IPoetryView {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TabFragmentAdapter fragmentAdapter;
    /**
     * Titles and fragments must keep the same length and order, since the adapter pairs them by
     * position.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public static EquipmentProcurementFragment newInstance(String type) {
        EquipmentProcurementFragment fragment = new EquipmentProcurementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public EquipmentProcureFragmentPresenter initPresenter() {
        return EquipmentProcureFragmentPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_procurement;
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void initView() {
        if (CommonUtils.getIsWar()) {//战略版的颜色换一下
            tabLayout.setTextSelectColor(getResources().getColor(R.color.app_main_war));
        }
        // Type "2" pads the header by the status bar height and hides the back button; any other
        // type shows it.
        if (TextUtils.equals("2", getArguments().getString("type", ""))) {
            int top = StatusBarUtil.getStatusBarHeight(mContext);
            llTop.setPadding(0, top, 0, 0);
            mIvBack.setVisibility(View.GONE);
        } else {
            mIvBack.setVisibility(View.VISIBLE);
        }
        // Clearing first keeps a repeated initView from appending a second copy of each tab.
        mFragmentList.clear();
        titleList.clear();
        /**机具采购*/
        titleList.add("机具采购");
        if (CommonUtils.getIsWar()) {
            mFragmentList.add(EquipmentProcurementThreeFragment.newInstance("1"));
        } else {
            mFragmentList.add(EquipmentProcurementTwoFragment.newInstance("1"));
        }


        /**物料中心*/
        titleList.add("物料中心");
        mFragmentList.add(EquipmentProcurementThreeFragment.newInstance("2"));
        fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count (2 here) keeps both tab fragments alive while switching,
        // instead of recreating them.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();

    }

    @OnClick({R.id.iv_back, R.id.tv_dd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_dd:
                // Login is checked before verification, and an unlogged user is sent to login
                // without seeing the certification dialog.
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                    return;
                } else if (!CommonUtils.getIsVerify()) {
                    UIHelper.showCertificationDialog(mActivity);
                } else {
                    ActivityTool.skipActivity(mContext, MyorderActivity.class);
                }
                break;
        }
    }


    @Override
    public void getEquipmentInfo(EquipmentBean info, String entityName) {

    }

    @Override
    public void onError(String msg) {

    }
}
