/*
 * Binds the fragment's two RecyclerView fields to rv_left and rv_common_list found under the given
 * root view. unbind nulls both fields along with its own reference to the fragment, so a second
 * unbind call throws IllegalStateException.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class EquipmentProcurementTwoFragment_ViewBinding implements Unbinder {
  private EquipmentProcurementTwoFragment target;

  public EquipmentProcurementTwoFragment_ViewBinding(EquipmentProcurementTwoFragment target,
      View source) {
    this.target = target;

    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentProcurementTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.rvCommonList = null;
  }
}
