/*
 * Machine-management screen that shows one tab per machine group. initViews sets up the title bar
 * and, when CommonUtils.getIsWar() is true, the war theme colors; initDatas then posts "sn_index".
 * getCommonInfo rebuilds the tab titles and the MachinesManageFragment pages together from the
 * reply, each page built from its group's bean, and shows a notice dialog when the reply has
 * content text. The right-hand title opens SortRecordActivity with "all", and back finishes.
 */
package com.dalrodex.zmrapp.view.goods;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.fragment.MachinesManageFragment;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能模块：机具管理
 */

public class MachinesManageActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;

    /**
     * mFragmentList and titleList are parallel: index i in both gives one tab's page and its
     * label.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    private List<String> titleList = new ArrayList<>();

    /**
     * 打开当前页面
     * @param context 上下文
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,MachinesManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_machines_manage;
    }

    @Override
    protected void initViews() {
        // Binds the annotated fields before the code below uses them.
        ButterKnife.bind(this);

        // Only war mode overrides the tab colors; otherwise the colors from the layout stay.
        if (CommonUtils.getIsWar()) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color.app_main_war));
            tabLayout.setIndicatorColor(getResources().getColor(R.color.app_main_war));
        }

        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTopTitle.setText("机具管理");
        mTvTitleRight.setText("总机具");
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // The progress dialog shown here is hidden in getCommonInfo when the reply arrives.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();

        // War mode adds a fourth "War" argument to postData; the reply still comes back under the
        // action "sn_index".
        if (CommonUtils.getIsWar()) {
            NetworkUtils.postData(map, getPresenter(), "sn_index", "War");
        } else {
            NetworkUtils.postData(map, getPresenter(), "sn_index");
        }
    }

    @Override
    public void getCommonInfo(String json, String action) {
        hideProgressDialog();
        if (TextUtils.equals(action, "sn_index")) {
            CommonBean mCommonBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (mCommonBean != null && mCommonBean.isSucceed()) {
                // Both lists are cleared before refilling, so a repeated load does not add
                // duplicate tabs.
                titleList.clear();
                mFragmentList.clear();

                // When the group list is missing or empty, no new adapter is set and the pager
                // keeps what it showed before.
                if (EmptyUtils.isNotEmpty(mCommonBean.getLists())) {
                    int size = mCommonBean.getLists().size();

                    for (int i = 0; i < size; i++) {
                        CommonListInfoBean mListInfoBean = mCommonBean.getLists().get(i);
                        titleList.add(mListInfoBean.getGroup());

                        mFragmentList.add(MachinesManageFragment.newInstance(mListInfoBean));
                    }

                    fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
                    vpViewpager.setAdapter(fragmentAdapter);
                    // The offscreen limit equals the page count, so with 3 groups all 3 pages stay
                    // alive and none are rebuilt when the user switches tabs.
                    vpViewpager.setOffscreenPageLimit(mFragmentList.size());

                    tabLayout.setViewPager(vpViewpager);
                    tabLayout.setCurrentTab(0);
                }

                if (!TextUtils.isEmpty(mCommonBean.getContent())) {
                    // Shown only when the reply has content text; its confirm button just closes
                    // the dialog through PromptManager.
                    UIHelper.showCommonButtonDialog(this, "掌门人必读", mCommonBean.getContent(), "", "确认", new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View view) {
                            PromptManager.closeCustomDialog();
                        }
                    });
                }
            } else if (mCommonBean != null && !TextUtils.isEmpty(mCommonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(mCommonBean.getMsg());
            } else {
                // Reached when the bean is null or has no message; showCenterToast4Api gets an
                // empty string.
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_title_right})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }else if (v.getId() == R.id.tv_title_right) {
            // The "all" argument asks SortRecordActivity for the full machine record.
            SortRecordActivity.startActivity(this,"all");
        }
    }
}
