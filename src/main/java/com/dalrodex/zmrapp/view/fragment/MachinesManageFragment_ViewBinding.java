/*
 * Finds the RecyclerView with id rv_common_list in the given view and assigns it to the fragment's
 * rvCommonList. unbind nulls that field and the target reference.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MachinesManageFragment_ViewBinding implements Unbinder {
  private MachinesManageFragment target;

  public MachinesManageFragment_ViewBinding(MachinesManageFragment target, View source) {
    this.target = target;

    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MachinesManageFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;
  }
}
