/*
 * Connects SettingActivity's layout to its fields and click handler: the constructor looks up each
 * view by id, fills four fields, and gives twelve views a debounced listener that passes the
 * tapped view to onViewClicked. The view references are kept so unbind can detach every listener
 * and clear every field, and unbind may run only once. The gesture-lock and hide-info icons are
 * bound as fields only; their listeners are set in initViews.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses null as the sign that the bindings are already gone.
   */
  private SettingActivity target;

  /**
   * Each saved view below is kept only so unbind can remove its listener.
   */
  private View rlUnsubscribeView;

  private View ivBackView;

  private View rlRealAuthView;

  private View rlChangeDebitCardView;

  private View rlChangePayPwdView;

  private View rlForgetPayPwdView;

  private View rlChangePhoneView;

  private View rlChangeLoginPwdView;

  private View rlClearCacheView;

  private View rlAboutView;

  private View rlPrivacyView;

  private View rbLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the field types must agree.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivGesturelock = Utils.findRequiredViewAsType(source, R.id.iv_gesturelock, "field 'ivGesturelock'", ImageView.class);
    target.ivHideIndo = Utils.findRequiredViewAsType(source, R.id.iv_hide_indo, "field 'ivHideIndo'", ImageView.class);
    // rl_unsubscribe is both a field and a click target, so it is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_unsubscribe, "field 'rlUnsubscribe' and method 'onViewClicked'");
    target.rlUnsubscribe = Utils.castView(view, R.id.rl_unsubscribe, "field 'rlUnsubscribe'", RelativeLayout.class);
    rlUnsubscribeView = view;
    // DebouncingOnClickListener ignores further taps until its reset has been posted to the main
    // thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for clicks are not stored on the activity, but their ids must still exist
    // or construction throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_real_auth, "method 'onViewClicked'");
    rlRealAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_debit_card, "method 'onViewClicked'");
    rlChangeDebitCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pay_pwd, "method 'onViewClicked'");
    rlChangePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_pay_pwd, "method 'onViewClicked'");
    rlForgetPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_phone, "method 'onViewClicked'");
    rlChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_login_pwd, "method 'onViewClicked'");
    rlChangeLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_logout, "method 'onViewClicked'");
    rbLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners so the activity holds no view references after
    // unbind.
    target.tvTopTitle = null;
    target.ivGesturelock = null;
    target.ivHideIndo = null;
    target.rlUnsubscribe = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // reach the activity.
    rlUnsubscribeView.setOnClickListener(null);
    rlUnsubscribeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlRealAuthView.setOnClickListener(null);
    rlRealAuthView = null;
    rlChangeDebitCardView.setOnClickListener(null);
    rlChangeDebitCardView = null;
    rlChangePayPwdView.setOnClickListener(null);
    rlChangePayPwdView = null;
    rlForgetPayPwdView.setOnClickListener(null);
    rlForgetPayPwdView = null;
    rlChangePhoneView.setOnClickListener(null);
    rlChangePhoneView = null;
    rlChangeLoginPwdView.setOnClickListener(null);
    rlChangeLoginPwdView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    rbLogoutView.setOnClickListener(null);
    rbLogoutView = null;
  }
}
