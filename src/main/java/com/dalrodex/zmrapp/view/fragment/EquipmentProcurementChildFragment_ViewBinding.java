/*
 * Binds the child fragment's refresh layout and goods RecyclerView by id in the constructor,
 * failing if either is missing or of the wrong type, and clears both fields in unbind.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class EquipmentProcurementChildFragment_ViewBinding implements Unbinder {
  private EquipmentProcurementChildFragment target;

  public EquipmentProcurementChildFragment_ViewBinding(EquipmentProcurementChildFragment target,
      View source) {
    this.target = target;

    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mRvGoodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentProcurementChildFragment target = this.target;
    // A second unbind call throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlRefresh = null;
    target.mRvGoodsList = null;
  }
}
