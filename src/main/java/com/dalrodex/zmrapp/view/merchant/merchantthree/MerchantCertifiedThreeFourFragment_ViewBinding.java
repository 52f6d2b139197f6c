/*
 * Wires MerchantCertifiedThreeFourFragment to its inflated layout: the constructor finds each
 * required view under source, casts it to the field's type and assigns it. It also gives the five
 * clickable views a debouncing listener that forwards to the fragment's onClick. Those clickable
 * views are kept here as well, so unbind can detach their listeners after nulling the fragment's
 * fields. unbind may run once, and a second call throws IllegalStateException.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class MerchantCertifiedThreeFourFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it as the marker that bindings were already removed.
   */
  private MerchantCertifiedThreeFourFragment target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the four view fields
   * below.
   */
  private View tvAddView;

  private View tvDelView;

  private View ivSnScanView;

  private View rbBackView;

  private View rbNextView;

  public MerchantCertifiedThreeFourFragment_ViewBinding(
      final MerchantCertifiedThreeFourFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so a
    // layout change that drops a view breaks binding at once.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener holds back rapid repeat taps before they reach the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llInfo, tvSnTitle and etSnCode are only assigned to fields and get no listener.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvSnTitle = Utils.findRequiredViewAsType(source, R.id.tv_sn_title, "field 'tvSnTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSnCode = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'etSnCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sn_scan, "field 'ivSnScan' and method 'onClick'");
    target.ivSnScan = Utils.castView(view, R.id.iv_sn_scan, "field 'ivSnScan'", ImageView.class);
    ivSnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_back, "field 'rbBack' and method 'onClick'");
    target.rbBack = Utils.castView(view, R.id.rb_back, "field 'rbBack'", QMUIRoundButton.class);
    rbBackView = view;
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
    MerchantCertifiedThreeFourFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.llInfo = null;
    target.tvSnTitle = null;
    target.tvDel = null;
    target.etSnCode = null;
    target.ivSnScan = null;
    target.rbBack = null;
    target.rbNext = null;

    // Removing the listeners drops the references the anonymous listeners hold to the fragment.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    ivSnScanView.setOnClickListener(null);
    ivSnScanView = null;
    rbBackView.setOnClickListener(null);
    rbBackView = null;
    rbNextView.setOnClickListener(null);
    rbNextView = null;
  }
}
