/*
 * Connects ForgetPasswordActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view, assigns the typed fields on target, and attaches a
 * debouncing click listener that forwards each of the six clickable views to target.onViewClicked.
 * unbind() reverses this, nulling the fields and removing the listeners, and may be called only
 * once.
 */
package com.dalrodex.zmrapp.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and null afterwards, which is how a second unbind() is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * Each of these six holds a clickable view only so unbind() can remove its listener. iv_back and
   * tv_contact_service have no field on the activity and are kept only here.
   */
  private View ivBackView;

  private View ivOpenEyesView;

  private View tvContactServiceView;

  private View ivEyesTwoView;

  private View rbVerificationCodeView;

  private View rbConfirmView;

  /**
   * Uses the window's decor view as the root to search, so the layout must already be set on the
   * activity.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast to the field's type where there is a
    // field, remembered for unbind, then given its listener. The description strings name the
    // field or method and appear in the error thrown when a required view is missing or has the
    // wrong type.
    View view;
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_verification_code, "field 'rb_verification_code' and method 'onViewClicked'");
    target.rb_verification_code = Utils.castView(view, R.id.rb_verification_code, "field 'rb_verification_code'", QMUIRoundButton.class);
    rbVerificationCodeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_openEyes, "field 'mIvOpenEyes' and method 'onViewClicked'");
    target.mIvOpenEyes = Utils.castView(view, R.id.iv_openEyes, "field 'mIvOpenEyes'", ImageView.class);
    ivOpenEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordTwo = Utils.findRequiredViewAsType(source, R.id.et_password_two, "field 'etPasswordTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eyes_two, "field 'ivEyesTwo' and method 'onViewClicked'");
    target.ivEyesTwo = Utils.castView(view, R.id.iv_eyes_two, "field 'ivEyesTwo'", ImageView.class);
    ivEyesTwoView = view;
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
    ForgetPasswordActivity target = this.target;
    // A second call fails here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mEtVerificationCode = null;
    target.rb_verification_code = null;
    target.mEtPassword = null;
    target.mIvOpenEyes = null;
    target.etPasswordTwo = null;
    target.ivEyesTwo = null;
    target.rbConfirm = null;

    // Removing the listeners stops clicks from reaching the old activity once the bindings are
    // cleared.
    rbVerificationCodeView.setOnClickListener(null);
    rbVerificationCodeView = null;
    ivOpenEyesView.setOnClickListener(null);
    ivOpenEyesView = null;
    ivEyesTwoView.setOnClickListener(null);
    ivEyesTwoView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvContactServiceView.setOnClickListener(null);
    tvContactServiceView = null;
  }
}
