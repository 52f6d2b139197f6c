/*
 * Shows an advertising screen with a banner carousel on top and a tab per advertising category
 * below. initDatas starts two requests: "advertise", with a War or Team argument chosen by a
 * stored flag, and "index". Their answers come back through getCommonInfo, which uses the api name
 * to pick a branch. The advertise branch creates one AdvertiseWarFragment per category and
 * attaches the pages to the tab layout. The index branch sizes the banner to the screen width,
 * fills it, and gates banner taps behind a verification check.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.AdvertiseBean;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ScreenUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvertiseWarActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.banner_home_top)
    BGABanner mBannerHomeTop;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;

    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;

    /**
     * Static, so other classes can reach the live activity. Being weak, it does not keep a
     * finished activity in memory.
     */
    private static WeakReference<AdvertiseWarActivity> mActivityRef;

    /**
     * Returns null before initViews has run or once the activity has been garbage collected.
     */
    public static AdvertiseWarActivity getInstance() {
        return (null == mActivityRef) ? null : mActivityRef.get();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AdvertiseWarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertise_war;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Set after binding, so callers that get the instance find its views already bound.
        mActivityRef = new WeakReference<>(this);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();

        Map<String, String> bodyMap = new HashMap<>();
        // Both branches use the same empty body and differ only in the last argument.
        if (CommonUtils.getIsWar()) {
            NetworkUtils.postData(bodyMap, getPresenter(), "advertise", "War");
        } else {
            NetworkUtils.postData(bodyMap, getPresenter(), "advertise", "Team");
        }

        // Both requests are sent without waiting for each other, so their responses can arrive in
        // any order.
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "index");
    }

    @Override
    public void getCommonInfo(String result, String api) {
        // Runs on every response, so the first of the two responses hides the dialog even while
        // the other is still pending.
        hideProgressDialog();
        if (api.equals("advertise")) {
            AdvertiseBean advertiseBean = GsonUtils.jsonToBean(result, AdvertiseBean.class);
            if (advertiseBean != null && advertiseBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(advertiseBean.getLists())) {
                    // Both lists are cleared together because the adapter pairs titles and
                    // fragments by index.
                    titleList.clear();
                    mFragmentList.clear();
                    for (int i = 0; i < advertiseBean.getLists().size(); i++) {
                        AdvertiseBean.CategoryBean categoryBean = advertiseBean.getLists().get(i);
                        titleList.add(categoryBean.getCategory());
                        // Each category is serialised back to JSON so that the fragment can
                        // rebuild it from its arguments.
                        mFragmentList.add(AdvertiseWarFragment.newInstance(GsonUtils.toJson(categoryBean)));
                    }

                    fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
                    viewPager.setAdapter(fragmentAdapter);
                    // The limit equals the page count, so every category page stays alive while
                    // the user switches tabs.
                    viewPager.setOffscreenPageLimit(mFragmentList.size());

                    tabLayout.setViewPager(viewPager);
                    tabLayout.setCurrentTab(0);
                }
            } else {
                // A response that fails to parse shows nothing. A successful response with no
                // categories leaves the current tabs as they are.
                if (advertiseBean != null) {
                    ToastUtils.showCenterToast4Api(advertiseBean.getMsg());
                }
            }
        } else if (api.equals("index")) {
            RespBean respBean = GsonUtils.jsonToBean(result, RespBean.class);
            // Code 0 counts as success here. Any other code, or a parse failure, leaves the
            // banner's visibility unchanged.
            if (respBean != null && respBean.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(respBean.getBanner())) {
                    llBanner.setVisibility(View.VISIBLE);
                    // Width is the screen width minus 32dp, and height is that width divided by
                    // the fixed ratio. For example, 1080 px minus 96 px (32dp at density 3) gives
                    // 984, and 984 / 2.2866666 is about 430.3, which is truncated to 430.
                    int screenWidth = ScreenUtil.getScreenWidth(this) - DensityUtil.dp2px(32);
                    //获取当前布局参数
                    ViewGroup.LayoutParams lp = mBannerHomeTop.getLayoutParams();
                    lp.width = screenWidth;
                    lp.height = (int) (screenWidth / 2.2866666f);
                    //设置布局参数
                    mBannerHomeTop.setLayoutParams(lp);

                    // Autoplay is turned on only when there is more than one banner, so a single
                    // banner stays still.
                    mBannerHomeTop.setAutoPlayAble(respBean.getBanner().size() > 1);

                    mBannerHomeTop.setAdapter(new BGABanner.Adapter<ImageView, RespBean.BannerBean>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView view, final RespBean.BannerBean bannerBean, int position) {

                            view.setScaleType(ImageView.ScaleType.FIT_XY);
                            if (!TextUtils.isEmpty(bannerBean.getImage())) {
                                Glide.with(AdvertiseWarActivity.this).load(bannerBean.getImage()).into(view);
                            }
                            view.setOnClickListener(new OnClickMultiListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    // An unverified user gets the certification dialog and the
                                    // banner's target is not opened.
                                    if (!CommonUtils.getIsVerify()) {
                                        UIHelper.showCertificationDialog(AdvertiseWarActivity.this);
                                    } else {
                                        if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getParam())) {
                                            // The numeric type is turned into a string by
                                            // concatenation. Banners with an empty param do
                                            // nothing when tapped.
                                            AppUtils.onParamClicked(AdvertiseWarActivity.this, bannerBean.getType() + "",
                                                    bannerBean.getParam(), bannerBean.getTitle());
                                        }
                                    }

                                }
                            });
                        }
                    });
                    // The null second argument passes no tips for the banner items.
                    mBannerHomeTop.setData(respBean.getBanner(), null);
                } else {
                    // An empty banner list hides the whole banner container.
                    llBanner.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
