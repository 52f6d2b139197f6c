/*
 * Connects a RealnameAuthGuideActivity to its nine view fields and sends clicks on the log-out
 * button, confirm button and back icon to the activity's onViewClicked. Lookups search under the
 * given source view and throw when an id is missing or has the wrong type. unbind clears the
 * fields and listeners, and a second unbind throws IllegalStateException.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class RealnameAuthGuideActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so its null value marks a binding that has already been released.
   */
  private RealnameAuthGuideActivity target;

  /**
   * The three clickable views are held here only so that unbind can detach their listeners.
   */
  private View rbLogOutView;

  private View rbConfirmView;

  private View ivBackView;

  @UiThread
  public RealnameAuthGuideActivity_ViewBinding(RealnameAuthGuideActivity target) {
    // Passes the window's decor view as the search root, so lookups cover the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameAuthGuideActivity_ViewBinding(final RealnameAuthGuideActivity target,
      View source) {
    this.target = target;

    View view;
    // These seven views are bound as typed fields with no listener, so unbind only needs to clear
    // them on the activity.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.mEtRecommendationCode = Utils.findRequiredViewAsType(source, R.id.et_recommendation_code, "field 'mEtRecommendationCode'", EditText.class);
    target.cvUser = Utils.findRequiredViewAsType(source, R.id.cv_user, "field 'cvUser'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    // The log-out and confirm buttons are both fields and click sources, so each one is cast and
    // also kept locally.
    view = Utils.findRequiredView(source, R.id.rb_log_out, "field 'rbLogOut' and method 'onViewClicked'");
    target.rbLogOut = Utils.castView(view, R.id.rb_log_out, "field 'rbLogOut'", QMUIRoundButton.class);
    rbLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field on the activity, so it is only found, given a listener and kept
    // here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameAuthGuideActivity target = this.target;
    // Fails on a repeated call before any reference is changed, and only then clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.mEtRecommendationCode = null;
    target.cvUser = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvPhone = null;
    target.rlUser = null;
    target.rbLogOut = null;
    target.rbConfirm = null;

    // Detaching each listener releases the activity captured by the anonymous classes. Each view
    // reference is dropped afterwards.
    rbLogOutView.setOnClickListener(null);
    rbLogOutView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
