/*
 * Fills the fragment's three annotated view fields by looking up their ids in the inflated layout,
 * and clears them again on unbind.
 */
package com.dalrodex.zmrapp.view.profit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class WalletDetailFragment_ViewBinding implements Unbinder {
  private WalletDetailFragment target;

  public WalletDetailFragment_ViewBinding(WalletDetailFragment target, View source) {
    this.target = target;

    // If an id is absent or the view has another type, the lookup fails and names the quoted
    // field.
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletDetailFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;
  }
}
