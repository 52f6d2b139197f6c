/*
 * Runs the home screen: it first draws the last saved home-page reply, then asks the server for a
 * fresh one and redraws from the answer. getData posts an "index" request. getCommonInfo sorts
 * replies by their tag. setData fills every section and, for fresh data only, saves the reply and
 * calls loadUpdateData, which posts "user_rank" and, once per initDatas run, "version".
 * CommonUtils.getIsWar() picks which of two matching sets of level and trade views is shown.
 * EventBus is registered in initView, and login or avatar events trigger a new fetch.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.HomeClassAdapter;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.event.ChangeAvatarEvent;
import com.dalrodex.zmrapp.event.LoginSuccessEvent;
import com.dalrodex.zmrapp.event.UnreadNumEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ScreenUtil;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.mine.UserInfoActivity;
import com.dalrodex.zmrapp.view.trade.TradeIndexActivity;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.IndicatorView;
import com.dalrodex.zmrapp.widget.MarqueeTextView;
import com.dalrodex.zmrapp.widget.UpDownViewSwitcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the shared CommonPresenter instance. Server replies arrive in getCommonInfo
 * and errors in onError. HomeMenuAdapter, an inner class, splits the app menu into grid pages.
 */
public class MainFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_user_level2)
    ImageView ivUserLevel2;
    @BindView(R.id.rb_user_level2)
    QMUIRoundButton rbUserLevel2;
    @BindView(R.id.rl_user_level2)
    RelativeLayout rlUserLevel2;
    @BindView(R.id.civ_user_header)
    CircleImageView mCivUserHeader;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.mtv_main)
    MarqueeTextView mtvMain;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.banner_home_top)
    BGABanner mBannerHomeTop;
    @BindView(R.id.vp_home_menu)
    ViewPager mVpHomeMenu;
    @BindView(R.id.main_home_indicator)
    IndicatorView mMainHomeIndicator;
    @BindView(R.id.view_home_top_head)
    View viewHomeTopHead;
    @BindView(R.id.home_view_switcher)
    UpDownViewSwitcher mHomeViewSwitcher;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;

    @BindView(R.id.ll_user_level)
    LinearLayout llUserLevel;
    @BindView(R.id.tv_user_level_two)
    TextView mTvUserLevelTwo;
    @BindView(R.id.cv_trade)
    CardView cvTrade;
    @BindView(R.id.tv_info_money)
    TextView mTvInfoMoney;
    @BindView(R.id.tv_activation_merchant)
    TextView mTvActivationMerchant;
    @BindView(R.id.tv_add_service_provider)
    TextView mTvAddServiceProvider;
    @BindView(R.id.tv_month_money)
    TextView mTvMonthMoney;
    @BindView(R.id.iv_month_money)
    ImageView ivMonthMoney;
    @BindView(R.id.tv_activation_device)
    TextView mTvActivationDevice;
    @BindView(R.id.iv_activation_device)
    ImageView ivActivationDevice;
    @BindView(R.id.tv_svip)
    TextView mTvSvip;
    @BindView(R.id.tv_conpare_title)
    TextView mTvConpareTitle;
    @BindView(R.id.tv_add_service_provider_title)
    TextView mTvAddServiceProviderTitle;
    @BindView(R.id.tv_activation_merchant_title)
    TextView mTvActivationMerchantTitle;
    @BindView(R.id.tv_svip_title)
    TextView mTvSvipTitle;
    @BindView(R.id.cv_trade_war)
    CardView cvTradeWar;
    @BindView(R.id.tv_info_money_war)
    TextView mTvInfoMoneyWar;
    @BindView(R.id.tv_activation_merchant_war)
    TextView mTvActivationMerchantWar;
    @BindView(R.id.tv_add_service_provider_war)
    TextView mTvAddServiceProviderWar;
    @BindView(R.id.tv_month_money_war)
    TextView mTvMonthMoneyWar;
    @BindView(R.id.iv_month_money_war)
    ImageView ivMonthMoneyWar;
    @BindView(R.id.tv_activation_device_war)
    TextView mTvActivationDeviceWar;
    @BindView(R.id.iv_activation_device_war)
    ImageView ivActivationDeviceWar;
    @BindView(R.id.tv_conpare_title_war)
    TextView mTvConpareTitleWar;
    @BindView(R.id.tv_add_service_provider_title_war)
    TextView mTvAddServiceProviderTitleWar;
    @BindView(R.id.tv_activation_merchant_title_war)
    TextView mTvActivationMerchantTitleWar;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.cv_home_top_head)
    CardView mCvHomeTopHead;
    @BindView(R.id.rb_user_level)
    QMUIRoundButton rbUserLevel;

    /**
     * Gates the "version" request so it is posted only on the first fresh load after initDatas
     * resets this to true. Later refreshes post only "user_rank".
     */
    private boolean isFirst = true;

    /**
     * Holds one list per menu page, with up to eight apps each. HomeMenuAdapter keeps this same
     * list object, so setData clears and refills it before setting a new adapter.
     */
    private List<List<RespBean.AppBean>> mViews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Resets the flag so this fragment run checks the app version again on its next fresh
        // load.
        isFirst = true;

        // The saved JSON is the whole last successful "index" reply, written by setData. Showing
        // it first fills the screen before the network answers.
        String dataStr = SPUtils.getInstance().getString("sp_main_data", "");
        if (!TextUtils.isEmpty(dataStr)) {
            try {
                RespBean respBean = GsonUtils.jsonToBean(dataStr, RespBean.class);
                // Passing true draws the cached data without saving it again, without the
                // top-image dialog and without the follow-up requests.
                setData(true, respBean);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Sitting in finally makes the fresh request go out even when parsing or drawing
                // the cached copy throws.
                showProgressDialog();
                getData();
            }
        } else {
            showProgressDialog();
            getData();
        }
    }

    private void getData() {
        // The request body is empty. Only the endpoint name, plus the extra "War" argument when
        // getIsWar() is true, changes between modes.
        HashMap map = new HashMap<>();
        if (CommonUtils.getIsWar()) {
            NetworkUtils.postData(map, getPresenter(), "index", "War");
        } else {
            NetworkUtils.postData(map, getPresenter(), "index");
        }
    }

    /**
     * Called only from setData on fresh data. It refreshes the level list and share code each time
     * and requests version info once per isFirst cycle.
     */
    private void loadUpdateData(){
        HashMap map = new HashMap<>();
        NetworkUtils.postData(map, getPresenter(), "user_rank");
        if (isFirst) {
            isFirst = false;
            HashMap map1 = new HashMap<>();
            NetworkUtils.postData(map1, getPresenter(), "version", "Api");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering here is what lets the two @Subscribe methods below refetch data after login
        // or an avatar change.
        EventBus.getDefault().register(this);

        int statusHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // Top padding equal to the status bar height keeps the header content from sitting under
        // the status bar.
        rlTop.setPadding(0, statusHeight, 0, 0);

        if (CommonUtils.getIsWar()) {
            llUserLevel.setBackgroundResource(R.drawable.r100_blue_war);
            mTvUserLevelTwo.setBackgroundResource(R.drawable.r100_blue_war);
        }

        mSrlRefresh.setEnableRefresh(true);
        // Only pull-to-refresh is used, so onLoadMore stays empty.
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay it sends the request and closes the refresh spinner at
                // once, without waiting for the reply. getCommonInfo calls finishRefresh again
                // when the answer arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
    }

    @OnClick({R.id.civ_user_header, R.id.cv_trade, R.id.cv_trade_war})
    public void onViewClicked(View view) {
        // Checks run in order: a logged-out user goes to login, then an unverified user sees the
        // certification dialog. Only a logged-in, verified user reaches the screen switch.
        if (!CommonUtils.isLogin()) {
            ActivityTool.skipLogin(mContext);
            return;
        }
        if (!CommonUtils.getIsVerify()) {
            UIHelper.showCertificationDialog(mActivity);
            return;
        }
        switch (view.getId()) {
            case R.id.civ_user_header:
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.cv_trade:
            // Both trade cards open the same trade screen. Only one of them is visible at a time,
            // chosen by getIsWar() in setData.
            case R.id.cv_trade_war:
                TradeIndexActivity.startActivity(mActivity);
                break;
        }
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Draws every home section from one reply. isCache is true for the saved copy read in
     * initDatas and false for a live "index" reply. Only live data is saved to SPUtils, opens the
     * top-image dialog and starts loadUpdateData.
     */
    private void setData(boolean isCache, RespBean respBean) {
        if (!isCache) {
            // The full reply is saved so the next initDatas can draw it at once. The single fields
            // are stored separately under their own keys for use elsewhere.
            SPUtils.getInstance().putString("sp_main_data", GsonUtils.toJson(respBean));
            SPUtils.getInstance().putString("user_visitor", respBean.getVisitor());
            SPUtils.getInstance().put("key_verify", respBean.getVerify());
            SPUtils.getInstance().putString("user_hide_info", respBean.getHide_info());
            SPUtils.getInstance().putString("key_service_phone", respBean.getService_phone());
            SPUtils.getInstance().putString("user_header", respBean.getAvatar());
            SPUtils.getInstance().putString("key_true_name", respBean.getTrue_name());
        }

        // The title is kept in GlobalParams and then read by the level-badge checks below.
        GlobalParams.mUserLevel = respBean.getTitle();

        // The whole reply is posted so subscribers elsewhere can read the counts they need from
        // it.
        EventBus.getDefault().post(new UnreadNumEvent(respBean));

        Glide.with(mContext).load(respBean.getAvatar()).into(mCivUserHeader);
        mTvUserName.setText(respBean.getTrue_name());


        // There are three level widgets. With getIsWar() true, llUserLevel shows the title and
        // mTvUserLevelTwo shows new_level. With it false, rlUserLevel2 shows the title through
        // AppUtils.setLevelData. Each one is hidden when its mode or text is missing.
        if (CommonUtils.getIsWar() && !TextUtils.isEmpty(GlobalParams.mUserLevel)) {
            llUserLevel.setVisibility(View.VISIBLE);
            rbUserLevel.setText(GlobalParams.mUserLevel);
        } else {
            llUserLevel.setVisibility(View.GONE);
        }

        if (CommonUtils.getIsWar() && EmptyUtils.isNotEmpty(respBean.getNew_level())) {
            mTvUserLevelTwo.setVisibility(View.VISIBLE);
            mTvUserLevelTwo.setText(respBean.getNew_level());
        } else {
            mTvUserLevelTwo.setVisibility(View.GONE);
        }

        if (!CommonUtils.getIsWar() && !TextUtils.isEmpty(GlobalParams.mUserLevel)) {
            rlUserLevel2.setVisibility(View.VISIBLE);
            AppUtils.setLevelData(getActivity(), GlobalParams.mUserLevel, ivUserLevel2, rbUserLevel2);
        } else {
            rlUserLevel2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(respBean.getTop_txt())) {
            mtvMain.setVisibility(View.VISIBLE);
            mtvMain.setText(respBean.getTop_txt());
            mtvMain.startMarquee();
        } else {
            mtvMain.setVisibility(View.GONE);
        }

        if (EmptyUtils.isNotEmpty(respBean.getBanner())) {
            llBanner.setVisibility(View.VISIBLE);
            // The banner spans the screen width minus 32 dp. Its height is that width divided by
            // 2.2866666, so a 686 px wide banner is 300 px tall.
            int screenWidth = ScreenUtil.getScreenWidth(mContext) - DensityUtil.dp2px(32);
            ViewGroup.LayoutParams layoutParams = mBannerHomeTop.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (screenWidth / 2.2866666F);
            mBannerHomeTop.setLayoutParams(layoutParams);
            // Auto-play is turned on only when there is more than one banner image.
            mBannerHomeTop.setAutoPlayAble(respBean.getBanner().size() > 1);
            mBannerHomeTop.setAdapter((BGABanner.Adapter<ImageView, RespBean.BannerBean>) (banner, itemView, bannerBean, position) -> {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (!TextUtils.isEmpty(bannerBean.getImage()))
                    Glide.with(mContext).load(bannerBean.getImage()).into(itemView);
                itemView.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // A banner tap needs a verified user first. It then navigates only when
                        // the banner has a non-empty param, and the numeric type is passed as a
                        // string.
                        if (!CommonUtils.getIsVerify()) {
                            UIHelper.showCertificationDialog(mActivity);
                            return;
                        }
                        if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getParam())) {
                            AppUtils.onParamClicked(mActivity, bannerBean.getType() + "", bannerBean.getParam(), bannerBean.getTitle());
                        }
                    }
                });
            });
            mBannerHomeTop.setData(respBean.getBanner(), null);
        } else {
            llBanner.setVisibility(View.GONE);
        }

        // Cleared on every call, so a reply with no apps leaves no old pages behind.
        mViews.clear();
        if (EmptyUtils.isNotEmpty(respBean.getApp())) {
            mVpHomeMenu.setVisibility(View.VISIBLE);
            int spanCount = 4;
            // each menu page holds two rows of four items
            int pageSize = 8;
            // Pages are counted by rounding up. For example, 11 apps make ceil(11/8) = 2 pages.
            int rows = (int) Math.ceil(respBean.getApp().size() * 1.0 / pageSize);
            for (int i = 0; i < rows; i++) {
                List<RespBean.AppBean> data;
                // The last page may be short. With 11 apps, page 1 has 11 < 16, so it takes
                // subList(8, 11), while page 0 takes subList(0, 8).
                if (respBean.getApp().size() < (i + 1) * pageSize) {
                    data = respBean.getApp().subList(i * pageSize, respBean.getApp().size());
                } else {
                    data = respBean.getApp().subList(i * pageSize, (i + 1) * pageSize);
                }
                mViews.add(data);
            }
            mVpHomeMenu.setAdapter(new HomeMenuAdapter(mViews, spanCount));
            // The page dots show only when there is more than one page. Their count and current
            // dot are then kept in step with the pager through onPageSelected.
            if (rows > 1) {
                mMainHomeIndicator.setVisibility(View.VISIBLE);
            } else {
                mMainHomeIndicator.setVisibility(View.GONE);
            }
            mMainHomeIndicator.setIndicatorCount(mVpHomeMenu.getAdapter().getCount());
            mMainHomeIndicator.setCurrentIndicator(mVpHomeMenu.getCurrentItem());
            mVpHomeMenu.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mMainHomeIndicator.setCurrentIndicator(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            mVpHomeMenu.setVisibility(View.GONE);
            mMainHomeIndicator.setVisibility(View.GONE);
        }

        // The info ticker card and the plain header view are shown one at a time. The card is used
        // only when the reply has info lines.
        if (EmptyUtils.isNotEmpty(respBean.getInfo())) {
            mCvHomeTopHead.setVisibility(View.VISIBLE);
            viewHomeTopHead.setVisibility(View.GONE);
            mHomeViewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
                @Override
                public void switchTONextView(View nextView, int index) {
                    // A null view stops the auto-play and clears the switcher instead of filling
                    // in text.
                    if (nextView == null) {
                        mHomeViewSwitcher.stopAutoPlay();
                        mHomeViewSwitcher.removeAllViews();
                        return;
                    }
                    String infoBean = respBean.getInfo().get(index % respBean.getInfo().size());
                    ((TextView) nextView.findViewById(R.id.textview)).setText(infoBean);

                    nextView.setOnClickListener(v -> {
                    });
                }
            });
            mHomeViewSwitcher.setContentLayout(R.layout.home_switch_view);
        } else {
            mCvHomeTopHead.setVisibility(View.GONE);
            viewHomeTopHead.setVisibility(View.VISIBLE);
        }

        // Only one trade card is filled and shown. Both use the same trade fields, but only the
        // non-War card also shows the svip count and title.
        if (CommonUtils.getIsWar()) {
            cvTrade.setVisibility(View.GONE);
            cvTradeWar.setVisibility(View.VISIBLE);
            mTvInfoMoneyWar.setText(respBean.getTrade().getMonth_money());
            mTvActivationMerchantWar.setText(respBean.getTrade().getActive_merchant() + "");
            mTvAddServiceProviderWar.setText(respBean.getTrade().getNew_service() + "");
            // Red with an up arrow is used when compareBig reports compare_money as bigger than
            // "0". Otherwise green with a down arrow is used.
            boolean bigger = BigDecimalUtils.compareBig(respBean.getTrade().getCompare_money(), "0");
            mTvMonthMoneyWar.setTextColor(bigger ? AppUtils.getColor(R.color.c_E86060) : AppUtils.getColor(R.color.c_31D9AB));
            mTvMonthMoneyWar.setText(respBean.getTrade().getCompare_money());
            ivMonthMoneyWar.setImageResource(bigger ? R.mipmap.ic_red_up : R.mipmap.ic_green_down);
            // A compare_sn of 0 or less counts as not bigger. For example, 0 shows in green with
            // the down arrow.
            boolean biggerSn = respBean.getTrade().getCompare_sn() > 0 == true;
            mTvActivationDeviceWar.setTextColor(biggerSn ? AppUtils.getColor(R.color.c_E86060) : AppUtils.getColor(R.color.c_31D9AB));
            mTvActivationDeviceWar.setText(respBean.getTrade().getCompare_sn() + "");
            ivActivationDeviceWar.setImageResource(biggerSn ? R.mipmap.ic_red_up : R.mipmap.ic_green_down);
            mTvConpareTitleWar.setText(respBean.getTrade().getCompare_title());
            mTvAddServiceProviderTitleWar.setText(respBean.getTrade().getService_title());
            mTvActivationMerchantTitleWar.setText(respBean.getTrade().getMerchant_title());
        } else {
            cvTrade.setVisibility(View.VISIBLE);
            cvTradeWar.setVisibility(View.GONE);
            mTvInfoMoney.setText(respBean.getTrade().getMonth_money());
            mTvActivationMerchant.setText(respBean.getTrade().getActive_merchant() + "");
            mTvAddServiceProvider.setText(respBean.getTrade().getNew_service() + "");
            mTvSvip.setText(respBean.getTrade().getSvip() + "");
            boolean bigger = BigDecimalUtils.compareBig(respBean.getTrade().getCompare_money(), "0");
            mTvMonthMoney.setTextColor(bigger ? AppUtils.getColor(R.color.c_E86060) : AppUtils.getColor(R.color.c_31D9AB));
            mTvMonthMoney.setText(respBean.getTrade().getCompare_money());
            ivMonthMoney.setImageResource(bigger ? R.mipmap.ic_red_up : R.mipmap.ic_green_down);
            boolean biggerSn = respBean.getTrade().getCompare_sn() > 0 == true;
            mTvActivationDevice.setTextColor(biggerSn ? AppUtils.getColor(R.color.c_E86060) : AppUtils.getColor(R.color.c_31D9AB));
            mTvActivationDevice.setText(respBean.getTrade().getCompare_sn() + "");
            ivActivationDevice.setImageResource(biggerSn ? R.mipmap.ic_red_up : R.mipmap.ic_green_down);
            mTvConpareTitle.setText(respBean.getTrade().getCompare_title());
            mTvAddServiceProviderTitle.setText(respBean.getTrade().getService_title());
            mTvActivationMerchantTitle.setText(respBean.getTrade().getMerchant_title());

            mTvSvipTitle.setText(respBean.getTrade().getSvip_title());
        }

        // The top-image dialog and the follow-up requests run only for live data, so drawing the
        // cached copy at start does not repeat them.
        if (!isCache) {
            if (!TextUtils.isEmpty(respBean.getTop_image())) {
                UIHelper.showMainImgDialog(getActivity(), respBean.getTop_image(), respBean.getTop_link());
            }
            loadUpdateData();
        }
    }

    /**
     * A changed avatar reloads the whole home reply, which brings back the new avatar URL and
     * name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ChangeAvatarEvent event) {
        getData();
    }

    /**
     * After login the home data is fetched again, so the user-specific fields replace what was
     * drawn before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LoginSuccessEvent event) {
        getData();
    }

    @Override
    public void getCommonInfo(String json, String tag) {
        // The progress dialog and refresh spinner are closed for every reply tag, before the tag
        // is checked.
        hideProgressDialog();
        mSrlRefresh.finishRefresh();
        if (tag.equals("index")) {
            RespBean respBean = GsonUtils.jsonToBean(json, RespBean.class);
            // A successful reply is drawn and saved. A failed reply shows its message in a toast.
            // A reply that cannot be parsed (null) is ignored without feedback.
            if (respBean != null && respBean.isSucceed()) {
                setData(false, respBean);
            } else if (respBean != null) {
                ToastUtils.showCenterToast4Api(respBean.getMsg());
            }
        } else if (tag.equals("user_rank")) {
            //刷新段位
            CommonBean commonBean = GsonUtils.jsonToBean(json, CommonBean.class);
            // The share code is stored only when it is non-empty. The global level list is
            // replaced only when the new list has items, so an empty list keeps the previous one.
            if (commonBean != null && commonBean.isSucceed()) {
                if (!TextUtils.isEmpty(commonBean.getShare_code())) {
                    SPUtils.getInstance().putString("key_share_code", commonBean.getShare_code());
                }

                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    GlobalParams.level_list.clear();
                    GlobalParams.level_list.addAll(commonBean.getList());
                }
            }
        } else if (tag.equals("version")) {
            //更新版本
            CommonBean commonBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // Both versions are compared part by part as numbers, with missing parts counted
                // as zero. The local "1.5.9" is lower than a server "1.6.0", so the update dialog
                // shows.
                String version = "1.5.9";
                if (!TextUtils.isEmpty(commonBean.getVersion())) {
                    String serverVersion = commonBean.getVersion();
                    if (!TextUtils.isEmpty(serverVersion)) {
                        // The dialog appears only when the server version is strictly greater. An
                        // equal or lower server version shows nothing.
                        if (compareVersion(version, serverVersion) < 0) {
                            UIHelper.showUpdateDialog(mActivity, commonBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns -1, 0 or 1. Each dot-separated part is reduced to its leading digits without leading
     * zeros, so digit-string length decides first. For example, "1.10" against "1.9" gives "10"
     * against "9", and the length 2 > 1 returns 1. Equal-length digit strings compare the same way
     * as their numbers. Because no integer parsing is done, very long parts cannot overflow.
     */
    private int compareVersion(String local, String server) {
        String[] l = local.split("\\.");
        String[] s = server.split("\\.");
        for (int i = 0; i < Math.max(l.length, s.length); i++) {
            String a = i < l.length ? leadingNumber(l[i]) : "";
            String b = i < s.length ? leadingNumber(s[i]) : "";
            if (a.length() != b.length()) return a.length() < b.length() ? -1 : 1;
            int c = a.compareTo(b);
            // A different digit at the same position settles the order. Only when all parts match
            // does the loop fall through to 0.
            if (c != 0) return c < 0 ? -1 : 1;
        }
        return 0;
    }

    private String leadingNumber(String part) {
        // Keeps only the digits at the start after trimming, then drops leading zeros. For
        // example, "007b" becomes "7". Both "00" and "abc" become the empty string, which compares
        // like a missing part.
        return part.trim().replaceFirst("^(\\d*).*$", "$1").replaceFirst("^0+", "");
    }

    /**
     * Each page is a grid of spanCount columns showing one list from mViews. Because
     * instantiateItem returns the RecyclerView itself, isViewFromObject can compare by identity
     * and destroyItem can remove the object directly.
     */
    public class HomeMenuAdapter extends PagerAdapter {
        private List<List<RespBean.AppBean>> mViews;
        private int spanCount = 4;

        public HomeMenuAdapter(List<List<RespBean.AppBean>> mViews, int spanCount) {
            this.mViews = mViews;
            this.spanCount = spanCount;
        }

        @Override
        public int getCount() {
            // A null page list counts as zero pages instead of throwing.
            return null == mViews ? 0 : mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // A new RecyclerView and HomeClassAdapter are built for each page that gets created.
            // Nothing is reused, and destroyItem drops the view.
            final RecyclerView recyclerView = new RecyclerView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            HomeClassAdapter mHomeClassAdapter = new HomeClassAdapter(mContext);
            recyclerView.setAdapter(mHomeClassAdapter);
            mHomeClassAdapter.setNewData(mViews.get(position));
            mHomeClassAdapter.bindToRecyclerView(recyclerView);

            mHomeClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // As with banner taps, an unverified user gets the certification dialog, and
                    // navigation happens only for an item with a non-empty param.
                    if(!CommonUtils.getIsVerify()){
                        UIHelper.showCertificationDialog(mActivity);
                        return;
                    }
                    // Here position is the index inside this page's adapter data, not the pager
                    // page, so it is looked up in mHomeClassAdapter.getData().
                    RespBean.AppBean appBean = mHomeClassAdapter.getData().get(position);
                    if(appBean != null && !TextUtils.isEmpty(appBean.getParam())){
                        AppUtils.onParamClicked(mActivity, appBean.getType() +"", appBean.getParam(), appBean.getTitle());
                    }
                }
            });

            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
