/*
 * Connects a ForgetPayPasswordActivity to its inflated views. The constructor looks up each
 * required view by id and stores it in the activity's fields. Clicks on the verification-code
 * text, the confirm button and the back icon all go to the activity's one onViewClicked method,
 * which must tell them apart by view id. The three clickable views are also kept here so that
 * unbind can detach their listeners. unbind may run only once: it nulls the activity's view fields
 * and throws on a second call.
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

public class ForgetPayPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPayPasswordActivity target;

  private View tvVerificationCodeView;
  private View btnConfirmView;
  private View ivBackView;

  public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPayPasswordActivity_ViewBinding(final ForgetPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    // The text is used in the error message when the id is missing; this view is both a field and
    // a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'onViewClicked'");
    target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is only a click source with no field, so it is not cast.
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
    ForgetPayPasswordActivity target = this.target;
    // Clearing target first makes any later call fail here rather than null fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mTvPhone = null;
    target.mEtVerificationCode = null;
    target.mTvVerificationCode = null;
    target.mEtPassword = null;
    target.etPasswordAgain = null;
    target.mBtnConfirm = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
