/*
 * Connects WalletReportSubActivity's back button, title, bottom divider and list to its fields,
 * and sends back-button taps through a debounced listener to onViewClicked. unbind clears those
 * fields and detaches the listener, and it may be called only once.
 */
package com.dalrodex.zmrapp.view.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

/**
 * 报表
 */
public class WalletReportSubActivity_ViewBinding implements Unbinder {
  private WalletReportSubActivity target;

  /**
   * Kept so unbind can detach the listener after the target's ivBack field has been nulled.
   */
  private View ivBackClickView;

  public WalletReportSubActivity_ViewBinding(WalletReportSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletReportSubActivity_ViewBinding(final WalletReportSubActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // viewLineBottom is a plain View, so it is stored without a typed cast.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletReportSubActivity target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.viewLineBottom = null;
    target.rvCommonList = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
