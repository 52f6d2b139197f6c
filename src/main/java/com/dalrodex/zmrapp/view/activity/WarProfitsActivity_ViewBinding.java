/*
 * Connects WarProfitsActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the matching activity field, and wires the back button to onViewClicked. unbind
 * later clears those fields and the listener, and it may run only once after construction.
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

public class WarProfitsActivity_ViewBinding implements Unbinder {
  private WarProfitsActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * layout.
   */
  public WarProfitsActivity_ViewBinding(WarProfitsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarProfitsActivity_ViewBinding(final WarProfitsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view, or one of another type, fails here with the quoted
    // field name in the message.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.tvTypeAll = Utils.findRequiredViewAsType(source, R.id.tv_type_all, "field 'tvTypeAll'", TextView.class);
    target.tvTypeSyb = Utils.findRequiredViewAsType(source, R.id.tv_type_syb, "field 'tvTypeSyb'", TextView.class);
    target.tvTypeLd = Utils.findRequiredViewAsType(source, R.id.tv_type_ld, "field 'tvTypeLd'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    target.tvMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tvMoney4'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarProfitsActivity target = this.target;
    // target also marks whether the views are still bound: it is null after the first unbind, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.tvTypeAll = null;
    target.tvTypeSyb = null;
    target.tvTypeLd = null;
    target.tvAllMoney = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvMoney3 = null;
    target.tvMoney4 = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    // Removing the listener drops its reference to the activity along with the stored view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
