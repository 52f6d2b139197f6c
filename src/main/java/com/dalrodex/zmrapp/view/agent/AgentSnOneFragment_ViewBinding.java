/*
 * Assigns AgentSnOneFragment's refresh layout and list fields from the given root view, throwing
 * if either id is missing or has the wrong type, and sets them back to null in unbind.
 */
package com.dalrodex.zmrapp.view.agent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class AgentSnOneFragment_ViewBinding implements Unbinder {
  private AgentSnOneFragment target;

  public AgentSnOneFragment_ViewBinding(AgentSnOneFragment target, View source) {
    this.target = target;

    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    AgentSnOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCommonRefresh = null;
    target.rvCommonList = null;
  }
}
