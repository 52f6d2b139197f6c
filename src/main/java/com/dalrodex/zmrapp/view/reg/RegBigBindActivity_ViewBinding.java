/*
 * Binds the views of RegBigBindActivity's layout into the activity's fields by ID and sends clicks
 * on six views to target.onViewClicked. The constructor looks up each view under a root view and
 * casts it to the field's type. Clickable views also get a DebouncingOnClickListener, and the view
 * is kept in a private field. unbind nulls the activity fields and detaches every listener.
 * Binding has to happen after the layout is in place, and unbind may run only once, because a
 * second call throws.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

/**
 * 大额刷卡
 */

public class RegBigBindActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the binding has already been
   * cleared.
   */
  private RegBigBindActivity target;

  /**
   * These click views are kept only so unbind can detach their listeners. Two of them also back
   * activity fields; the other four exist here only as click sources.
   */
  private View llSucceedView;
  private View rbNextView;
  private View ivBackView;
  private View ivScanCardNameView;
  private View ivScanCardIdView;
  private View ivScanBankIdView;

  public RegBigBindActivity_ViewBinding(RegBigBindActivity target) {
    // The window's decor view is the search root, so the activity's content has to be set already,
    // or the first findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public RegBigBindActivity_ViewBinding(final RegBigBindActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'etBankPhone'", EditText.class);
    // llSucceed is both a field and a click source, so one lookup feeds the cast and the listener.
    // The description string only shows up in the exception thrown when the ID is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_succeed, "field 'llSucceed' and method 'onViewClicked'");
    target.llSucceed = Utils.castView(view, R.id.ll_succeed, "field 'llSucceed'", LinearLayout.class);
    llSucceedView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances. A
    // second tap on any bound view is dropped until the main thread resets that flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSucceedDesc = Utils.findRequiredViewAsType(source, R.id.tv_succeed_desc, "field 'tvSucceedDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onViewClicked'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    rbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and scan icons have no activity field; they are looked up only to hook the click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_card_name, "method 'onViewClicked'");
    ivScanCardNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_card_id, "method 'onViewClicked'");
    ivScanCardIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_bank_id, "method 'onViewClicked'");
    ivScanBankIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegBigBindActivity target = this.target;
    // This guard makes a repeated unbind fail at once instead of touching references that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvExplain = null;
    target.etCardName = null;
    target.etCardId = null;
    target.etBankId = null;
    target.etBankPhone = null;
    target.llSucceed = null;
    target.tvSucceedDesc = null;
    target.rbNext = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    llSucceedView.setOnClickListener(null);
    llSucceedView = null;
    rbNextView.setOnClickListener(null);
    rbNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivScanCardNameView.setOnClickListener(null);
    ivScanCardNameView = null;
    ivScanCardIdView.setOnClickListener(null);
    ivScanCardIdView = null;
    ivScanBankIdView.setOnClickListener(null);
    ivScanBankIdView = null;
  }
}
