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
  private ForgetPasswordActivity target;

  private View view7f0801fb;

  private View view7f080261;

  private View view7f080623;

  private View view7f080226;

  private View view7f080436;

  private View view7f080416;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_verification_code, "field 'rb_verification_code' and method 'onViewClicked'");
    target.rb_verification_code = Utils.castView(view, R.id.rb_verification_code, "field 'rb_verification_code'", QMUIRoundButton.class);
    view7f080436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_openEyes, "field 'mIvOpenEyes' and method 'onViewClicked'");
    target.mIvOpenEyes = Utils.castView(view, R.id.iv_openEyes, "field 'mIvOpenEyes'", ImageView.class);
    view7f080261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordTwo = Utils.findRequiredViewAsType(source, R.id.et_password_two, "field 'etPasswordTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eyes_two, "field 'ivEyesTwo' and method 'onViewClicked'");
    target.ivEyesTwo = Utils.castView(view, R.id.iv_eyes_two, "field 'ivEyesTwo'", ImageView.class);
    view7f080226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    view7f080416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onViewClicked'");
    view7f080623 = view;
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

    view7f080436.setOnClickListener(null);
    view7f080436 = null;
    view7f080261.setOnClickListener(null);
    view7f080261 = null;
    view7f080226.setOnClickListener(null);
    view7f080226 = null;
    view7f080416.setOnClickListener(null);
    view7f080416 = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f080623.setOnClickListener(null);
    view7f080623 = null;
  }
}
