/*
 * Connects MyWalletTwoActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each id in the source view, casts the view to the field's type and assigns
 * it. It also attaches debouncing listeners to tv_title_right and iv_back, and both listeners call
 * onViewClicked. unbind clears the fields and detaches the two listeners; it works once per
 * binding and throws on a second call.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.ClearEditText;

public class MyWalletTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyWalletTwoActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View tvTitleRightView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public MyWalletTwoActivity_ViewBinding(MyWalletTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletTwoActivity_ViewBinding(final MyWalletTwoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has a different type; the description
    // string names the field in that error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.civBankIcon = Utils.findRequiredViewAsType(source, R.id.civ_bank_icon, "field 'civBankIcon'", CircleImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankId = Utils.findRequiredViewAsType(source, R.id.tv_bank_id, "field 'tvBankId'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", ClearEditText.class);
    target.rbCashAll = Utils.findRequiredViewAsType(source, R.id.rb_cash_all, "field 'rbCashAll'", QMUIRoundButton.class);
    target.tvCashRules = Utils.findRequiredViewAsType(source, R.id.tv_cash_rules, "field 'tvCashRules'", TextView.class);
    target.rbConfirm = Utils.findRequiredViewAsType(source, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    // iv_back has no field; only the view reference is kept, so its listener can be removed later.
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
    // The target is copied to a local before the field is nulled, so the statements below can
    // still clear the activity's fields.
    MyWalletTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvTitleRight = null;
    target.rlBank = null;
    target.civBankIcon = null;
    target.tvBankName = null;
    target.tvBankId = null;
    target.etMoney = null;
    target.rbCashAll = null;
    target.tvCashRules = null;
    target.rbConfirm = null;

    // Detaching the listeners drops the anonymous listeners that still hold the activity.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
