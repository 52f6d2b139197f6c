/*
 * Connects ChangeDebitCardTwoActivity to its layout by finding each bound view under a root view
 * and assigning it to the matching activity field. It then attaches debouncing click listeners to
 * the confirm and back views, and both call onViewClicked. The one-argument constructor uses the
 * window's decor view as that root, so the activity's content must already be set. unbind reverses
 * the wiring and may run only once.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ChangeDebitCardTwoActivity_ViewBinding implements Unbinder {
  private ChangeDebitCardTwoActivity target;

  private View ivBackView;

  /**
   * Held apart from mTvConfirm so that unbind can still detach its listener after the activity
   * field has been cleared.
   */
  private View tvConfirmView;

  public ChangeDebitCardTwoActivity_ViewBinding(ChangeDebitCardTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeDebitCardTwoActivity_ViewBinding(final ChangeDebitCardTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mEtBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'mEtBankCardNum'", EditText.class);
    // One lookup serves both the mTvConfirm field and the click handler, so the description names
    // both; it is used in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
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
  }

  @Override
  public void unbind() {
    ChangeDebitCardTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mEtBankCardNum = null;
    target.mTvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
