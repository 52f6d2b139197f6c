/*
 * Binds AddAddressActivity's annotated fields to views in a layout and routes their clicks. The
 * constructor finds each view by id, casts it and assigns it to the target's field. Four clickable
 * views get listeners that forward to onViewClicked, and they are kept so unbind can detach them.
 * unbind clears everything, and calling it a second time throws.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View tvProvinceView;
  private View rbConfirmView;
  private View rbDelView;
  private View ivBackView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
    // tv_province is both a bound field and a click target, so a single lookup serves both. The
    // description string names both for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    tvProvinceView = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so one quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'mEtBankCardNum'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'mCbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_del, "field 'rbDel' and method 'onViewClicked'");
    target.rbDel = Utils.castView(view, R.id.rb_del, "field 'rbDel'", QMUIRoundButton.class);
    rbDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field; it is looked up only to attach the click handler.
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
    AddAddressActivity target = this.target;
    // Nulling target makes a second unbind throw instead of running again on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mCity = null;
    target.mTvProvince = null;
    target.mEtBankCardNum = null;
    target.mCbDefault = null;
    target.rbConfirm = null;
    target.rbDel = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes after unbinding.
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
    rbDelView.setOnClickListener(null);
    rbDelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
