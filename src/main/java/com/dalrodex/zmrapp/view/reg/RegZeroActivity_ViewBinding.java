/*
 * Binds RegZeroActivity's title, SN row, SN input, type label and confirm view to its fields. It
 * also attaches debounced listeners to the confirm, back, scan and select-type views, and all four
 * forward to onViewClicked. The confirm view is both a field and a click target; the other three
 * are only clicked and are held only here. unbind runs once: it nulls the fields and removes all
 * four listeners.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class RegZeroActivity_ViewBinding implements Unbinder {
  private RegZeroActivity target;

  private View tvConfirmView;

  private View ivBackView;

  private View ivSnScanView;

  private View llSelectTypeView;

  /**
   * Searches the window's decor view, so ids anywhere in the activity's layout are found.
   */
  public RegZeroActivity_ViewBinding(RegZeroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegZeroActivity_ViewBinding(final RegZeroActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.llSn = Utils.findRequiredViewAsType(source, R.id.ll_sn, "field 'llSn'", LinearLayout.class);
    target.etSnCode = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'etSnCode'", EditText.class);
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    // The view is looked up once and then cast, so the field and the listener share one view. A
    // missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // onViewClicked tells the four sources apart by the id of the view it receives.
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
    view = Utils.findRequiredView(source, R.id.iv_sn_scan, "method 'onViewClicked'");
    ivSnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onViewClicked'");
    llSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegZeroActivity target = this.target;
    // A second unbind throws before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.llSn = null;
    target.etSnCode = null;
    target.mTvSelectType = null;
    target.tvConfirm = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity through them.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSnScanView.setOnClickListener(null);
    ivSnScanView = null;
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
  }
}
