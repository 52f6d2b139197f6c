/*
 * Connects PointTradeListFragment's refresh layout and list fields to views found by id in the
 * given root, and nulls them on unbind; findRequiredViewAsType receives each field's name for its
 * error message.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class PointTradeListFragment_ViewBinding implements Unbinder {
  private PointTradeListFragment target;

  public PointTradeListFragment_ViewBinding(PointTradeListFragment target, View source) {
    this.target = target;

    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PointTradeListFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCommonRefresh = null;
    target.rvCommonList = null;
  }
}
