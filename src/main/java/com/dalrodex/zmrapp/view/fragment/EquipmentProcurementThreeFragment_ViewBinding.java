/*
 * Binds the two-pane fragment's left category RecyclerView and right goods RecyclerView by id,
 * failing if either is missing or of the wrong type, and clears both fields in unbind.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class EquipmentProcurementThreeFragment_ViewBinding implements Unbinder {
  private EquipmentProcurementThreeFragment target;

  public EquipmentProcurementThreeFragment_ViewBinding(
      EquipmentProcurementThreeFragment target, View source) {
    this.target = target;

    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentProcurementThreeFragment target = this.target;
    // A second unbind throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.rvCommonList = null;
  }
}
