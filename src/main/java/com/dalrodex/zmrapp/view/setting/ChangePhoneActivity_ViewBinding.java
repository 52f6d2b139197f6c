/*
 * Connects ChangePhoneActivity's annotated fields and its click handler to the views of its
 * layout, and later disconnects them. The constructor looks up each required view under a root
 * view and stores it in the activity's fields. For each clickable view it attaches a debouncing
 * listener that forwards to onViewClicked, and it keeps the three clickable views so unbind can
 * remove their listeners. unbind clears the activity's fields, which is why the activity's timer
 * checks its text view for null.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View ivBackView;

  private View tvVerificationCodeView;

  private View btnConfirmView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // With no root given, lookups start from the window's decor view, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the described field if the id is absent
    // or the view has the wrong type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.mTvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'mTvOldPhone'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    // This view both fills a field and forwards clicks, so it is found once, then cast and stored
    // for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'onViewClicked'");
    target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field; only its listener and the saved reference are kept.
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
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.mTvOldPhone = null;
    target.mEtPhone = null;
    target.mEtVerificationCode = null;
    target.mTvVerificationCode = null;
    target.mBtnConfirm = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
