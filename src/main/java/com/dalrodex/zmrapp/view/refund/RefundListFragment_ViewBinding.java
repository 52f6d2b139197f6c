/*
 * Binds RefundListFragment's refresh layout and list into its fields from the fragment's root
 * view, and nulls them again on unbind, which can run only once.
 */
package com.dalrodex.zmrapp.view.refund;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class RefundListFragment_ViewBinding implements Unbinder {
  private RefundListFragment target;

  /**
   * There is only a source-view constructor, so the caller must supply the inflated fragment view.
   */
  public RefundListFragment_ViewBinding(RefundListFragment target, View source) {
    this.target = target;

    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundListFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCommonRefresh = null;
    target.rvCommonList = null;
  }
}
