/*
 * Connects MerchantCertifiedThreeOneFragment's fields to its layout views by id and sends clicks
 * on its verification-code and next buttons to the fragment's onClick. The constructor runs
 * against the inflated layout. unbind reverses it by nulling the fields and detaching both
 * listeners, and it works only once.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class MerchantCertifiedThreeOneFragment_ViewBinding implements Unbinder {
  private MerchantCertifiedThreeOneFragment target;

  /**
   * The button views are kept here so that unbind can remove their listeners after the fragment's
   * fields are already cleared.
   */
  private View rbVerificationCodeView;

  private View rbNextView;

  public MerchantCertifiedThreeOneFragment_ViewBinding(MerchantCertifiedThreeOneFragment target,
      View source) {
    this.target = target;

    // The findRequired lookups throw when an id is missing, and the message names the field given
    // in the description string.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_verification_code, "field 'rb_verification_code' and method 'onClick'");
    target.rb_verification_code = Utils.castView(view, R.id.rb_verification_code, "field 'rb_verification_code'", QMUIRoundButton.class);
    rbVerificationCodeView = view;
    // The anonymous listener captures the constructor's target parameter, not the field, so only
    // detaching it in unbind drops that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    rbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantCertifiedThreeOneFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.rb_verification_code = null;
    target.rbNext = null;

    rbVerificationCodeView.setOnClickListener(null);
    rbVerificationCodeView = null;
    rbNextView.setOnClickListener(null);
    rbNextView = null;
  }
}
