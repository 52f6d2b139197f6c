/*
 * Connects RegSnBindActivity's annotated fields to views in its layout and routes clicks on
 * confirm, back and scan to onViewClicked. The constructor looks up each view by id, fills the
 * activity's fields and attaches one debouncing listener per clickable view. It keeps those
 * clickable views so unbind can detach them. unbind clears both the fields and the listeners, and
 * may be called only once.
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

public class RegSnBindActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The guard in unbind relies on this.
   */
  private RegSnBindActivity target;

  /**
   * References kept only so their listeners can be removed later. Back and scan have no fields in
   * the activity.
   */
  private View tvConfirmView;
  private View ivBackView;
  private View ivSnScanView;

  /**
   * Searches from the window's decor view, which covers the whole activity layout.
   */
  public RegSnBindActivity_ViewBinding(RegSnBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegSnBindActivity_ViewBinding(final RegSnBindActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    target.etSnCode = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'etSnCode'", EditText.class);
    // Confirm is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not send
    // bind_sn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or wrong view class throws here, naming the field in the error text.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvSnCode = Utils.findRequiredViewAsType(source, R.id.tv_sn_code, "field 'tvSnCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scan button gets a listener only. No activity field refers to it.
    view = Utils.findRequiredView(source, R.id.iv_sn_scan, "method 'onViewClicked'");
    ivSnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegSnBindActivity target = this.target;
    // Calling unbind a second time throws instead of failing on the already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.llBind = null;
    target.etSnCode = null;
    target.tvConfirm = null;
    target.llInfo = null;
    target.tvSnCode = null;

    // Removing the listeners releases the activity that the anonymous handlers capture.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSnScanView.setOnClickListener(null);
    ivSnScanView = null;
  }
}
