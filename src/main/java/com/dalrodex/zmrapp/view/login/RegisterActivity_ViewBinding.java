/*
 * Connects the registration screen's views to the RegisterActivity fields and sends clicks on
 * seven of those views to the activity's single onViewClicked method. The constructor looks up
 * each id under the source view and assigns the result to the activity field. For each clickable
 * view it also keeps a private reference and attaches a debounced click listener. unbind reverses
 * this: it nulls the activity fields, detaches every listener and clears target. Each instance
 * supports one bind followed by at most one unbind.
 */
package com.dalrodex.zmrapp.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are live; unbind reads this field first and then clears it,
   * which makes a second unbind fail.
   */
  private RegisterActivity target;

  /**
   * These private view references exist only so unbind can detach their listeners, because the
   * activity fields may already be null by that point.
   */
  private View rbVerificationCodeView;

  private View ivOpenEyesView;

  private View rbConfirmView;

  private View ivAgreePrivacyView;

  private View tvPrivacyView;

  private View ivBackView;

  private View tvContactServiceView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's view
   * tree can be found.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequired call fails with an error built from its description string if the id is
   * absent or has the wrong type, so a layout missing one of these ids fails here and not later
   * with a null field.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    // The view is fetched untyped once so the same reference can serve both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rb_verification_code, "field 'rb_verification_code' and method 'onViewClicked'");
    target.rb_verification_code = Utils.castView(view, R.id.rb_verification_code, "field 'rb_verification_code'", QMUIRoundButton.class);
    rbVerificationCodeView = view;
    // All seven listeners forward to the same onViewClicked, so the activity must tell the sources
    // apart by view id; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRecommendationCode = Utils.findRequiredViewAsType(source, R.id.rl_recommendation_code, "field 'rlRecommendationCode'", RelativeLayout.class);
    target.mEtRecommendationCode = Utils.findRequiredViewAsType(source, R.id.et_recommendation_code, "field 'mEtRecommendationCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_openEyes, "field 'mIvOpenEyes' and method 'onViewClicked'");
    target.mIvOpenEyes = Utils.castView(view, R.id.iv_openEyes, "field 'mIvOpenEyes'", ImageView.class);
    ivOpenEyesView = view;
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
    target.mRlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'mRlPrivacy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_agree_privacy, "field 'ivAgreePrivacy' and method 'onViewClicked'");
    target.ivAgreePrivacy = Utils.castView(view, R.id.iv_agree_privacy, "field 'ivAgreePrivacy'", ImageView.class);
    ivAgreePrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'mTvPrivacy' and method 'onViewClicked'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNl = Utils.findRequiredViewAsType(source, R.id.ll_nl, "field 'llNl'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    // The back icon and the contact-service text are bound only for clicks and set no activity
    // field, so unbind has only their listeners to detach.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onViewClicked'");
    tvContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is read and cleared before any other work, so unbinding twice throws and does not
    // null fields on an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that touches these fields sees null.
    target.mEtUsername = null;
    target.mEtVerificationCode = null;
    target.rb_verification_code = null;
    target.rlRecommendationCode = null;
    target.mEtRecommendationCode = null;
    target.etPassword = null;
    target.mIvOpenEyes = null;
    target.rbConfirm = null;
    target.mRlPrivacy = null;
    target.ivAgreePrivacy = null;
    target.mTvPrivacy = null;
    target.llNl = null;
    target.mContainer = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    rbVerificationCodeView.setOnClickListener(null);
    rbVerificationCodeView = null;
    ivOpenEyesView.setOnClickListener(null);
    ivOpenEyesView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
    ivAgreePrivacyView.setOnClickListener(null);
    ivAgreePrivacyView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvContactServiceView.setOnClickListener(null);
    tvContactServiceView = null;
  }
}
