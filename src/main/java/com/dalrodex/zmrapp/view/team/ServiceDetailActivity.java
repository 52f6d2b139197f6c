/*
 * Shows a team member's detail page: a header filled from the "service_detail" response, and two
 * tabs, each a ServiceDetailFragment for the same id with period keys "1" and "2". startActivity
 * passes the id and the isMe flag as extras. initViews binds the views, applies alternate colours
 * when CommonUtils.getIsWar() is true, and builds the tab pager, and initDatas then posts the
 * request. getCommonInfo fills the header, or toasts the server message on failure.
 */
package com.dalrodex.zmrapp.view.team;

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

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.rl_user_header)
    RelativeLayout rlUserHeader;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_share_code)
    TextView tvShareCode;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_level_two)
    TextView tvLevelTwo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rb_lx)
    QMUIRoundButton rbLx;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();


    private String mId = "";
    /**
     * Defaults to true, so when the extra is missing the call button stays hidden.
     */
    private boolean isMe = true;


    /**
     * Launches the page with the extras "id" and "isMe", which initViews reads back.
     */
    public static void startActivity(Context context, String id, boolean isMe) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isMe", isMe);
        context.startActivity(intent);
    }


    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }


    @Override
    protected void initViews() {
        // Binding has to come first, because the colour changes below use the bound views.
        ButterKnife.bind(this);
        // In this mode the first level label is hidden, and the call button and tabs switch to the
        // app_main_war colours.
        if (CommonUtils.getIsWar()) {
            tvLevel.setVisibility(View.GONE);
            tvLevelTwo.setBackgroundResource(R.drawable.r100_blue_war);
            QMUIUtils.setQMUIRoundButtonBg(this, rbLx, R.color.app_main_war_10);
            rbLx.setTextColor(getResources().getColor(R.color.app_main_war));
            tabLayout.setTextSelectColor(getResources().getColor(R.color.app_main_war));
            tabLayout.setIndicatorColor(getResources().getColor(R.color.app_main_war));
        }
        mId = getIntent().getStringExtra("id");
        isMe = getIntent().getBooleanExtra("isMe", true);


        // Both lists are cleared before refilling so that titles and fragments stay paired index
        // for index; the adapter receives both lists.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("近7天");
        mFragmentList.add(ServiceDetailFragment.newInstance("1", mId));
        titleList.add("近半年");
        mFragmentList.add(ServiceDetailFragment.newInstance("2", mId));
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the tab count (2), so both fragments are kept when switching
        // tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }


    @Override
    protected void initDatas() {
        super.initDatas();
        // loadData sends mId, so the "id" extra must already have been read in initViews.
        loadData();
    }


    private void loadData() {
        showProgressDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", mId);
        // Tagged "service_detail"; getCommonInfo handles only responses that carry this type.
        NetworkUtils.postData(paramsMap, getPresenter(), "service_detail", "Team");
    }


    @Override
    public void getCommonInfo(String result, String type) {
        hideProgressDialog();
        if (type.equals("service_detail")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getAvatar())) {
                    // Without an avatar, the image view keeps whatever it showed before.
                    Glide.with(this).load(bean.getAvatar()).into(civAvatar);
                }
                tvName.setText(bean.getTruename());
                tvShareCode.setText(bean.getShare_code());
                // The level "V10" is shown as a fixed label; any other level is shown as received,
                // and TextUtils.equals tolerates a null level.
                if (TextUtils.equals("V10", bean.getLevel())) {
                    tvLevel.setText("星耀");
                } else {
                    tvLevel.setText(bean.getLevel());
                }


                if (EmptyUtils.isNotEmpty(bean.getNew_level())) {
                    tvLevelTwo.setVisibility(View.VISIBLE);
                    tvLevelTwo.setText(bean.getNew_level());
                } else {
                    tvLevelTwo.setVisibility(View.GONE);
                }


                // The displayed number comes from phone_cover, while the dial action below uses
                // phone.
                tvPhone.setText(bean.getPhone_cover());
                tvTime.setText("注册时间：" + bean.getReg());
                tvTimeTwo.setText("实名时间：" + bean.getVerify_ymd());


                setLevelData(bean.getCurrent_level_num());


                //打电话处理
                if (!isMe && !TextUtils.isEmpty(bean.getPhone())) {
                    // Shown only when viewing someone else (isMe false) and a phone number is
                    // present; otherwise the button is hidden.
                    rbLx.setVisibility(View.VISIBLE);
                    rbLx.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // The listener captures this response's bean, so a later response sets
                            // a new listener with its own number.
                            CommonUtils.skipSystemDial(ServiceDetailActivity.this, bean.getPhone());
                        }
                    });
                } else {
                    rbLx.setVisibility(View.GONE);
                }


            } else {
                // On failure the header keeps its previous values, and the server message is
                // toasted when it is non-empty.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }


    public void setLevelData(String leveData) {
    }


    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // The id is checked because this method is the click target bound to iv_back.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_detail;
    }
}
