/*
 * Finds the fragment's required RecyclerView in the given root and stores it, then clears it again
 * in unbind.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class AdvertiseFragment_ViewBinding implements Unbinder {
  private AdvertiseFragment target;

  @UiThread
  public AdvertiseFragment_ViewBinding(AdvertiseFragment target, View source) {
    this.target = target;

    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertiseFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;
  }
}
