/*
 * Assigns MachineTypeDialog's four bound views from its layout and clears them again. The
 * constructor finds each id in the source view, checks its type and fails if it is missing. No
 * click handlers are wired here, because the dialog sets its own listeners in initView. unbind
 * sets the four fields to null and may run only once.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MachineTypeDialog_ViewBinding implements Unbinder {
  private MachineTypeDialog target;

  public MachineTypeDialog_ViewBinding(MachineTypeDialog target) {
    // The dialog itself is used as the view to search.
    this(target, target);
  }

  public MachineTypeDialog_ViewBinding(MachineTypeDialog target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.tv_title_left = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
  }

  @Override
  public void unbind() {
    MachineTypeDialog target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.tv_title_left = null;
    target.tv_top_title = null;
    target.tv_title_right = null;
  }
}
