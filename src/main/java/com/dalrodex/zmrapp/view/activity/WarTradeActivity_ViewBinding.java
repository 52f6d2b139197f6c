/*
 * Binds WarTradeActivity's views for ButterKnife. The constructor looks up each required view by
 * id, assigns it to the matching activity field and sends back-arrow clicks to onViewClicked.
 * unbind reverses this by nulling the fields and detaching the click listener, and it must be
 * called at most once.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class WarTradeActivity_ViewBinding implements Unbinder {
  private WarTradeActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root for all the lookups.
   */
  public WarTradeActivity_ViewBinding(WarTradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarTradeActivity_ViewBinding(final WarTradeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is missing or has another type.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.tvTypeAll = Utils.findRequiredViewAsType(source, R.id.tv_type_all, "field 'tvTypeAll'", TextView.class);
    target.tvTypeSyb = Utils.findRequiredViewAsType(source, R.id.tv_type_syb, "field 'tvTypeSyb'", TextView.class);
    target.tvTypeLd = Utils.findRequiredViewAsType(source, R.id.tv_type_ld, "field 'tvTypeLd'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvTeamMoney = Utils.findRequiredViewAsType(source, R.id.tv_team_money, "field 'tvTeamMoney'", TextView.class);
    target.tvSelfMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_money, "field 'tvSelfMoney'", TextView.class);
    target.tvCateTd = Utils.findRequiredViewAsType(source, R.id.tv_cate_td, "field 'tvCateTd'", TextView.class);
    target.tvCateGr = Utils.findRequiredViewAsType(source, R.id.tv_cate_gr, "field 'tvCateGr'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // A debouncing listener drops rapid repeated clicks before they call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WarTradeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.tvTypeAll = null;
    target.tvTypeSyb = null;
    target.tvTypeLd = null;
    target.tvAllMoney = null;
    target.tvTeamMoney = null;
    target.tvSelfMoney = null;
    target.tvCateTd = null;
    target.tvCateGr = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    // Detaching the listener stops the back view from holding onto this binding and its activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
