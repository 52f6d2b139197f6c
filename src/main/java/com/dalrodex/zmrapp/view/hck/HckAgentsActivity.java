/*
 * Shows two member-list pages for one team in a pager, switched by two tab labels, and adds a
 * title-bar action that asks the server to share the team. initViews reads the team id from the
 * launch intent and builds one HckAgentsFragment for type "1" and one for type "2", both with that
 * id. It also stores a weak self-reference, so fragments can reach the live screen through
 * getInstance and ask it to reload both pages or to close. The share response arrives in
 * getCommonInfo and opens HckShareActivity on success.
 */
package com.dalrodex.zmrapp.view.hck;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonDataBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.NoScrollViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HckAgentsActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Weak, so the static field alone does not keep a closed screen in memory. getInstance returns
     * null before initViews runs or once the activity has been collected, and callers check for
     * that.
     */
    private static WeakReference<HckAgentsActivity> mActivityRef;

    public static HckAgentsActivity getInstance() {
        return mActivityRef == null ? null : mActivityRef.get();
    }

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.vp_wallet_info)
    NoScrollViewPager viewPager;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;

    private String mTeamId = "";

    /**
     * The "team_id" key must match the one read in initViews and sent in every request from this
     * screen and its pages.
     */
    public static void startActivity(Context context, String teamId) {
        Intent intent = new Intent(context, HckAgentsActivity.class);
        intent.putExtra("team_id", teamId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hck_agents;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Set right after binding, so fragments that call getInstance reach this instance. A newer
        // instance of the screen replaces the reference.
        mActivityRef = new WeakReference<>(this);

        setStatusBar(false, R.color.app_main);

        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        mTeamId = getIntent().getStringExtra("team_id");

        mRlTopParent.setBackgroundColor(AppUtils.getColor(R.color.app_main));
        mIvBack.setImageResource(R.mipmap.draw_ic_back_white);
        mTvTopTitle.setTextColor(AppUtils.getColor(R.color.app_white));
        mTvTopTitle.setText("成员管理");

        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(AppUtils.getColor(R.color.app_white));
        tvTitleRight.setText("邀请加入");

        viewLineBottom.setVisibility(View.GONE);

        // The pages are added in a fixed order: index 0 is type "1" and index 1 is type "2". The
        // tv_left and tv_right handlers rely on this order through setCurrentItem(0) and
        // setCurrentItem(1).
        mFragmentList.clear();

        mFragmentList.add(HckAgentsFragment.newInstance("1", mTeamId));
        mFragmentList.add(HckAgentsFragment.newInstance("2", mTeamId));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setNoScroll(true);
        // The limit equals the page count (2), so both fragments stay alive. Each one loads its
        // list when it is created, and setRefresh can reach both.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    private void loadData() {

    }

    @Override
    public void getCommonInfo(String jsonString, String action) {
        // Closes the dialog opened by the tv_title_right click, for any response action.
        hideProgressDialog();

        // Only the share response is handled here; other actions are ignored. On failure the server
        // message is shown, or an empty-string toast when there is none.
        if (action.equals("hck_share")) {
            CommonDataBean resultBean = GsonUtils.jsonToBean(jsonString, CommonDataBean.class);
            if (resultBean != null && resultBean.isSucceed()) {
                HckShareActivity.startActivity(this, mTeamId);
            } else {
                if (resultBean != null && !TextUtils.isEmpty(resultBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(resultBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }


    public void setLeftData(String leftData) {

    }

    public void setRightData(String rightData) {

    }

    /**
     * The cast holds because initViews adds only HckAgentsFragment pages. Each page re-posts its
     * own hck_agents request, so both lists reload after any member change.
     */
    public void setRefresh() {
        for (int i = 0; i < mFragmentList.size(); i++) {
            HckAgentsFragment fragment = (HckAgentsFragment) mFragmentList.get(i);
            fragment.onRefresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        // The two tab cases mirror each other. The selected label gets the white background with
        // main-colour text, the other gets the blue background with white text, and the pager
        // moves to the matching index.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                showProgressDialog();

                Map<String, String> map = new HashMap<>();
                map.put("team_id", mTeamId);
                // The "hck_share" action string is how getCommonInfo recognises the reply.
                NetworkUtils.postData(map, getPresenter(), "hck_share", "Hck");
                break;
            case R.id.tv_left:
                tvLeft.setBackgroundResource(R.drawable.r10_white_lt_rt);
                tvLeft.setTextColor(AppUtils.getColor(R.color.app_main));

                tvRight.setBackgroundResource(R.drawable.r10_blue);
                tvRight.setTextColor(AppUtils.getColor(R.color.app_white));

                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_right:
                tvLeft.setBackgroundResource(R.drawable.r10_blue);
                tvLeft.setTextColor(AppUtils.getColor(R.color.app_white));

                tvRight.setBackgroundResource(R.drawable.r10_white_lt_rt);
                tvRight.setTextColor(AppUtils.getColor(R.color.app_main));

                viewPager.setCurrentItem(1);
                break;
            default:
        }
    }
}
