/*
 * Connects RegTradeIndexActivity's layout to five of its view fields and sends clicks on the back
 * icon and the tv_sx view to its onClick, using Butter Knife's lookup helpers. The target has no
 * fields for these two clickable views, so this class keeps them itself. unbind undoes the work
 * once: it nulls the target's fields and removes both listeners.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class RegTradeIndexActivity_ViewBinding implements Unbinder {
  private RegTradeIndexActivity target;

  private View ivBackView;

  private View tvSxView;

  /**
   * Uses the window's decor view as the search root, so each id below is looked up across the
   * whole activity layout.
   */
  public RegTradeIndexActivity_ViewBinding(RegTradeIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegTradeIndexActivity_ViewBinding(final RegTradeIndexActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
    target.tvTodayCount = Utils.findRequiredViewAsType(source, R.id.tv_today_count, "field 'tvTodayCount'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener filters out repeated clicks that arrive before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onClick'");
    tvSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegTradeIndexActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvTodayMoney = null;
    target.tvTodayCount = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
