/*
 * Shows the merchant-opening screen: four tabs of MerchantNewListFragment, one per application
 * status code, and three tiles that start certification for three merchant types. initDatas clears
 * the shared GlobalParams.mcNewData and mdNewData, then posts a "merchant_cate" request through
 * NetworkUtils and the shared presenter. The reply arrives asynchronously in getCommonInfo, which
 * stores the parsed bean in GlobalParams.mcNewData. onViewClicked reads that bean to show a tip
 * dialog before opening MerchantNewCertifiedActivity, or opens it directly when the reply has not
 * arrived or carries no tip. onDestroy clears GlobalParams.mMerchantNewOpenPhone.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.RepertoryMerchantCertifiedBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantNewOpenActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_xw)
    RelativeLayout rlXw;
    @BindView(R.id.rl_gt)
    RelativeLayout rlGt;
    @BindView(R.id.rl_qy)
    RelativeLayout rlQy;
    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Launches this screen with a plain intent and no extras, so every caller gets the same
     * freshly loaded tabs.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MerchantNewOpenActivity.class));
    }

    /**
     * 可折叠标题栏的状态。
     */
    private enum CollapsingToolbarLayoutState {
        /**
         * 展开。
         */
        EXPANDED,

        /**
         * 折叠。
         */
        COLLAPSED,

        /**
         * 中间。
         */
        INTERNEDIATE,
    }

    /**
     * 可折叠标题栏的状态。
     */
    private CollapsingToolbarLayoutState state;


    @Override
    protected void initViews() {
        // Binding has to run first, because every @BindView field stays null until it does, and
        // the lines below dereference tvTopTitle, viewLineBottom and appBar.
        ButterKnife.bind(this);
        tvTopTitle.setText("开通商户");
        viewLineBottom.setVisibility(View.GONE);
        // Sorts each offset report into one of three states, using verticalOffset from 0 (fully
        // expanded) down to minus the total scroll range; with a range of 300, an offset of -150
        // gives INTERNEDIATE and -300 gives COLLAPSED.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Only an offset of exactly 0 counts as expanded, so a bar pulled back to -1 stays
                // intermediate.
                if (0 == verticalOffset) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    // The state is written only when it changes, so repeated offsets within the
                    // middle band do not reassign it.
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        } else if (state == CollapsingToolbarLayoutState.EXPANDED) {
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_new_open;
    }
    @Override
    protected void initDatas() {
        super.initDatas();
        // Clearing the shared beans first means a tile clicked before the new reply arrives takes
        // the no-tip branch instead of showing a tip left over from an earlier visit.
        GlobalParams.mcNewData = null;
        GlobalParams.mdNewData = null;
        // The request runs asynchronously, so the tabs below are built without waiting for it.
        loadData();
        titleList.clear();
        mFragmentList.clear();
        // Titles and fragments are paired by index, so each title must be added next to its
        // fragment; the status codes go in tab order "1", "4", "2", "3".
        titleList.add("未提交");
        mFragmentList.add(MerchantNewListFragment.newInstance("1"));
        titleList.add("待修改");
        mFragmentList.add(MerchantNewListFragment.newInstance("4"));
        titleList.add("审核中");
        mFragmentList.add(MerchantNewListFragment.newInstance("2"));
        String[] titles = new String[] {"未提交", "待修改","审核中","已通过"};
        titleList.add("已通过");
        mFragmentList.add(MerchantNewListFragment.newInstance("3"));
        // The adapter receives the same list objects, which were cleared and refilled just above,
        // so a repeat call does not duplicate tabs.
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // Setting the limit to the page count (4) keeps every tab's fragment alive while the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // The tab strip is attached only after the pager has its adapter.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }
    @OnClick({R.id.iv_back, R.id.rl_xw, R.id.rl_gt, R.id.rl_qy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_xw:
                // Each step of the chain is null-checked because mcNewData is null until a
                // successful reply and may lack a tip block; any missing link skips the dialog.
                if (GlobalParams.mcNewData != null && GlobalParams.mcNewData.getTip() != null && GlobalParams.mcNewData.getTip().getXw() != null) {
                    // The first button closes the dialog and opens certification with type "2";
                    // the second only closes it.
                    UIHelper.showCommonDialog(this, "小微商户", GlobalParams.mcNewData.getTip().getXw().getFirst(), "确定", "取消", true, new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object o) {
                            PromptManager.closeCustomDialog();
                            MerchantNewCertifiedActivity.startActivity(MerchantNewOpenActivity.this, "2");
                        }
                        @Override
                        public void onTwoClick(Object o) {
                            PromptManager.closeCustomDialog();
                        }
                    });
                } else {
                    // With no tip available, certification opens at once with the same type code
                    // the dialog path uses.
                    MerchantNewCertifiedActivity.startActivity(MerchantNewOpenActivity.this, "2");
                }
                break;
            case R.id.rl_gt:
                // Same flow as the tile above, reading the gt tip and opening certification with
                // type "1".
                if (GlobalParams.mcNewData != null && GlobalParams.mcNewData.getTip() != null && GlobalParams.mcNewData.getTip().getGt() != null) {
                    UIHelper.showCommonDialog(this, "个体商户", GlobalParams.mcNewData.getTip().getGt().getFirst(), "确定", "取消", true, new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object o) {
                            PromptManager.closeCustomDialog();
                            MerchantNewCertifiedActivity.startActivity(MerchantNewOpenActivity.this, "1");
                        }
                        @Override
                        public void onTwoClick(Object o) {
                            PromptManager.closeCustomDialog();
                        }
                    });
                } else {
                    MerchantNewCertifiedActivity.startActivity(MerchantNewOpenActivity.this, "1");
                }
                break;
            case R.id.rl_qy:
                // Same flow again, reading the qy tip and opening certification with type "3".
                if (GlobalParams.mcNewData != null && GlobalParams.mcNewData.getTip() != null && GlobalParams.mcNewData.getTip().getQy() != null) {
                    UIHelper.showCommonDialog(this, "企业商户", GlobalParams.mcNewData.getTip().getQy().getFirst(), "确定", "取消", true, new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object o) {
                            PromptManager.closeCustomDialog();
                            MerchantNewCertifiedActivity.startActivity(MerchantNewOpenActivity.this, "3");
                        }
                        @Override
                        public void onTwoClick(Object o) {
                            PromptManager.closeCustomDialog();
                        }
                    });
                } else {
                    MerchantNewCertifiedActivity.startActivity(MerchantNewOpenActivity.this, "3");
                }
                break;
        }
    }
    @Override
    protected CommonPresenter createPresenter() {
        // Returns the presenter from CommonPresenter.getInstance() rather than creating a new one.
        return CommonPresenter.getInstance();
    }
    private void loadData() {
        // The progress dialog opened here is closed in getCommonInfo.
        showProgressDialog();
        Map<String, String> parmMap = new HashMap<>();
        parmMap.put("type","1");
        // The "merchant_cate" tag is the same one getCommonInfo checks before it parses the reply.
        NetworkUtils.postData(parmMap, getPresenter(), "merchant_cate", "Merchant2");
    }
    @Override
    public void getCommonInfo(String result, String flag) {
        // The progress dialog is hidden before the flag check, so every reply closes it, including
        // unmatched flags and failures.
        hideProgressDialog();
        if (flag.equals("merchant_cate")) {
            // Three outcomes follow: a succeeded bean is stored for the tile dialogs; a failed
            // bean with a message shows that message; a null bean or an empty message shows a
            // toast with an empty string.
            RepertoryMerchantCertifiedBean jsonBean = GsonUtils.jsonToBean(result, RepertoryMerchantCertifiedBean.class);
            if (jsonBean != null && jsonBean.isSucceed()) {
                GlobalParams.mcNewData = jsonBean;
            } else if (jsonBean != null && !TextUtils.isEmpty(jsonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(jsonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared phone value when the screen is destroyed, so it does not carry over to
        // the next use of the screen.
        GlobalParams.mMerchantNewOpenPhone = "";
    }
}
