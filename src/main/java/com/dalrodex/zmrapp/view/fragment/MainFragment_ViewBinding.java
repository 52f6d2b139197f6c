/*
 * Binds the views of a MainFragment's layout into the fragment's fields and routes clicks on three
 * of them to its onViewClicked method, then undoes all of this in unbind. The constructor looks up
 * each view by resource id under the given root view and casts it to the field's type, so every
 * field is usable as soon as construction returns. The three clickable views are also kept in this
 * binder's own fields, because unbind clears the fragment's typed fields first and still needs
 * those views to detach their listeners. unbind works once: it nulls the target reference, so a
 * second call throws IllegalStateException.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.IndicatorView;
import com.dalrodex.zmrapp.widget.MarqueeTextView;
import com.dalrodex.zmrapp.widget.UpDownViewSwitcher;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MainFragment target;

  /**
   * Untyped reference to the user header view, kept only so unbind can remove its click listener
   * after the fragment's own field has been cleared.
   */
  private View civUserHeaderView;

  /**
   * Untyped reference to the trade card, kept so unbind can detach its click listener.
   */
  private View cvTradeView;

  /**
   * Untyped reference to the second trade card (the "War" set), kept so unbind can detach its
   * click listener.
   */
  private View cvTradeWarView;

  /**
   * source is the root of the fragment's inflated layout, and every id below must exist in it with
   * a matching type. The quoted strings name the field, and for clickable views also the method,
   * so a lookup failure reports which binding broke.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for the three views that need both a typed field and a click listener.
    View view;
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    // Lookup and cast are split so the same view object serves two purposes: the untyped view gets
    // the listener and is remembered for unbind, and the cast copy goes into the fragment field.
    view = Utils.findRequiredView(source, R.id.civ_user_header, "field 'mCivUserHeader' and method 'onViewClicked'");
    target.mCivUserHeader = Utils.castView(view, R.id.civ_user_header, "field 'mCivUserHeader'", CircleImageView.class);
    civUserHeaderView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. All three
    // clickable views share one handler, which receives the clicked view and can tell them apart
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.mBannerHomeTop = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'mBannerHomeTop'", BGABanner.class);
    target.mCvHomeTopHead = Utils.findRequiredViewAsType(source, R.id.cv_home_top_head, "field 'mCvHomeTopHead'", CardView.class);
    target.mHomeViewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'mHomeViewSwitcher'", UpDownViewSwitcher.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.viewHomeTopHead = Utils.findRequiredView(source, R.id.view_home_top_head, "field 'viewHomeTopHead'");
    // Same two-step pattern as the header: the field plus the shared click handler for the trade
    // card.
    view = Utils.findRequiredView(source, R.id.cv_trade, "field 'cvTrade' and method 'onViewClicked'");
    target.cvTrade = Utils.castView(view, R.id.cv_trade, "field 'cvTrade'", CardView.class);
    cvTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInfoMoney = Utils.findRequiredViewAsType(source, R.id.tv_info_money, "field 'mTvInfoMoney'", TextView.class);
    target.mTvAddServiceProviderTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_service_provider_title, "field 'mTvAddServiceProviderTitle'", TextView.class);
    target.mTvAddServiceProvider = Utils.findRequiredViewAsType(source, R.id.tv_add_service_provider, "field 'mTvAddServiceProvider'", TextView.class);
    target.mTvActivationMerchantTitle = Utils.findRequiredViewAsType(source, R.id.tv_activation_merchant_title, "field 'mTvActivationMerchantTitle'", TextView.class);
    target.mTvActivationMerchant = Utils.findRequiredViewAsType(source, R.id.tv_activation_merchant, "field 'mTvActivationMerchant'", TextView.class);
    target.mTvSvipTitle = Utils.findRequiredViewAsType(source, R.id.tv_svip_title, "field 'mTvSvipTitle'", TextView.class);
    target.mTvSvip = Utils.findRequiredViewAsType(source, R.id.tv_svip, "field 'mTvSvip'", TextView.class);
    target.mTvConpareTitle = Utils.findRequiredViewAsType(source, R.id.tv_conpare_title, "field 'mTvConpareTitle'", TextView.class);
    target.mTvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'mTvMonthMoney'", TextView.class);
    target.ivMonthMoney = Utils.findRequiredViewAsType(source, R.id.iv_month_money, "field 'ivMonthMoney'", ImageView.class);
    target.mTvActivationDevice = Utils.findRequiredViewAsType(source, R.id.tv_activation_device, "field 'mTvActivationDevice'", TextView.class);
    target.ivActivationDevice = Utils.findRequiredViewAsType(source, R.id.iv_activation_device, "field 'ivActivationDevice'", ImageView.class);
    // The "War" card repeats the trade card's field set under ids with a _war suffix and gets its
    // own listener through the same handler.
    view = Utils.findRequiredView(source, R.id.cv_trade_war, "field 'cvTradeWar' and method 'onViewClicked'");
    target.cvTradeWar = Utils.castView(view, R.id.cv_trade_war, "field 'cvTradeWar'", CardView.class);
    cvTradeWarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInfoMoneyWar = Utils.findRequiredViewAsType(source, R.id.tv_info_money_war, "field 'mTvInfoMoneyWar'", TextView.class);
    target.mTvAddServiceProviderTitleWar = Utils.findRequiredViewAsType(source, R.id.tv_add_service_provider_title_war, "field 'mTvAddServiceProviderTitleWar'", TextView.class);
    target.mTvAddServiceProviderWar = Utils.findRequiredViewAsType(source, R.id.tv_add_service_provider_war, "field 'mTvAddServiceProviderWar'", TextView.class);
    target.mTvActivationMerchantTitleWar = Utils.findRequiredViewAsType(source, R.id.tv_activation_merchant_title_war, "field 'mTvActivationMerchantTitleWar'", TextView.class);
    target.mTvActivationMerchantWar = Utils.findRequiredViewAsType(source, R.id.tv_activation_merchant_war, "field 'mTvActivationMerchantWar'", TextView.class);
    target.mTvConpareTitleWar = Utils.findRequiredViewAsType(source, R.id.tv_conpare_title_war, "field 'mTvConpareTitleWar'", TextView.class);
    target.mTvMonthMoneyWar = Utils.findRequiredViewAsType(source, R.id.tv_month_money_war, "field 'mTvMonthMoneyWar'", TextView.class);
    target.ivMonthMoneyWar = Utils.findRequiredViewAsType(source, R.id.iv_month_money_war, "field 'ivMonthMoneyWar'", ImageView.class);
    target.mTvActivationDeviceWar = Utils.findRequiredViewAsType(source, R.id.tv_activation_device_war, "field 'mTvActivationDeviceWar'", TextView.class);
    target.ivActivationDeviceWar = Utils.findRequiredViewAsType(source, R.id.iv_activation_device_war, "field 'ivActivationDeviceWar'", ImageView.class);
    // The menu pager and its indicator are bound separately, so the fragment must connect them
    // itself.
    target.mVpHomeMenu = Utils.findRequiredViewAsType(source, R.id.vp_home_menu, "field 'mVpHomeMenu'", ViewPager.class);
    target.mMainHomeIndicator = Utils.findRequiredViewAsType(source, R.id.main_home_indicator, "field 'mMainHomeIndicator'", IndicatorView.class);
    target.llUserLevel = Utils.findRequiredViewAsType(source, R.id.ll_user_level, "field 'llUserLevel'", LinearLayout.class);
    target.rbUserLevel = Utils.findRequiredViewAsType(source, R.id.rb_user_level, "field 'rbUserLevel'", QMUIRoundButton.class);
    target.mTvUserLevelTwo = Utils.findRequiredViewAsType(source, R.id.tv_user_level_two, "field 'mTvUserLevelTwo'", TextView.class);
    target.rlUserLevel2 = Utils.findRequiredViewAsType(source, R.id.rl_user_level2, "field 'rlUserLevel2'", RelativeLayout.class);
    target.rbUserLevel2 = Utils.findRequiredViewAsType(source, R.id.rb_user_level2, "field 'rbUserLevel2'", QMUIRoundButton.class);
    target.ivUserLevel2 = Utils.findRequiredViewAsType(source, R.id.iv_user_level2, "field 'ivUserLevel2'", ImageView.class);
    target.mtvMain = Utils.findRequiredViewAsType(source, R.id.mtv_main, "field 'mtvMain'", MarqueeTextView.class);
  }

  /**
   * Copies target to a local and nulls the member before touching any field, so the state reads as
   * cleared even while the fields are being reset.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is nulled here, so the fragment stops holding
    // views from a layout that is being torn down.
    target.rlTop = null;
    target.mSrlRefresh = null;
    target.mCivUserHeader = null;
    target.mTvUserName = null;
    target.llBanner = null;
    target.mBannerHomeTop = null;
    target.mCvHomeTopHead = null;
    target.mHomeViewSwitcher = null;
    target.viewHomeTopHead = null;
    target.cvTrade = null;
    target.mTvInfoMoney = null;
    target.mTvAddServiceProviderTitle = null;
    target.mTvAddServiceProvider = null;
    target.mTvActivationMerchantTitle = null;
    target.mTvActivationMerchant = null;
    target.mTvSvipTitle = null;
    target.mTvSvip = null;
    target.mTvConpareTitle = null;
    target.mTvMonthMoney = null;
    target.ivMonthMoney = null;
    target.mTvActivationDevice = null;
    target.ivActivationDevice = null;
    target.cvTradeWar = null;
    target.mTvInfoMoneyWar = null;
    target.mTvAddServiceProviderTitleWar = null;
    target.mTvAddServiceProviderWar = null;
    target.mTvActivationMerchantTitleWar = null;
    target.mTvActivationMerchantWar = null;
    target.mTvConpareTitleWar = null;
    target.mTvMonthMoneyWar = null;
    target.ivMonthMoneyWar = null;
    target.mTvActivationDeviceWar = null;
    target.ivActivationDeviceWar = null;
    target.mVpHomeMenu = null;
    target.mMainHomeIndicator = null;
    target.llUserLevel = null;
    target.rbUserLevel = null;
    target.mTvUserLevelTwo = null;
    target.rlUserLevel2 = null;
    target.rbUserLevel2 = null;
    target.ivUserLevel2 = null;
    target.mtvMain = null;

    // Removing each listener drops the anonymous listener that captures the fragment. The binder's
    // own view references are then released as well.
    civUserHeaderView.setOnClickListener(null);
    civUserHeaderView = null;
    cvTradeView.setOnClickListener(null);
    cvTradeView = null;
    cvTradeWarView.setOnClickListener(null);
    cvTradeWarView = null;
  }
}
