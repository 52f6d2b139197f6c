/*
 * Wires WalletAtmActivity to its title-bar layout. It finds the back arrow, title, right-hand
 * title action, bottom line and list by id and stores them in the activity's fields. Taps on the
 * back arrow and on the right title both go to onViewClicked. unbind clears every field and
 * detaches both click listeners, and it is valid only once.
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

public class WalletAtmActivity_ViewBinding implements Unbinder {
  private WalletAtmActivity target;

  private View ivBackView;

  private View tvTitleRightView;

  /**
   * With no view given, the activity's window decor view is used as the root for the id lookups.
   */
  public WalletAtmActivity_ViewBinding(WalletAtmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletAtmActivity_ViewBinding(final WalletAtmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so unbind can remove the listener even after target's field has been
    // nulled.
    ivBackView = view;
    // Repeated taps are debounced before onViewClicked runs, and onViewClicked tells the two views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLineBottom is declared as a plain View, so it needs no cast check.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletAtmActivity target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvTitleRight = null;
    target.viewLineBottom = null;
    target.rvCommonList = null;

    // Clearing the listeners drops their references to the activity held through the captured
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
