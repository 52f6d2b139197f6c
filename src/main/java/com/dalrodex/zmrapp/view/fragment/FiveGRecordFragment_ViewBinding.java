/*
 * Binds the fragment's refresh layout and RecyclerView fields to srl_common_refresh and
 * rv_common_list found under the given root view. unbind nulls both fields along with its own
 * reference to the fragment, so a second unbind call throws IllegalStateException rather than
 * failing silently.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class FiveGRecordFragment_ViewBinding implements Unbinder {
  private FiveGRecordFragment target;

  public FiveGRecordFragment_ViewBinding(FiveGRecordFragment target, View source) {
    this.target = target;

    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FiveGRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCommonRefresh = null;
    target.rvCommonList = null;
  }
}
