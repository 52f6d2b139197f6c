/*
 * Connects SnFeeFragment's annotated fields to views found in the inflated layout, and sends
 * clicks on the confirm button to onViewClicked. unbind reverses this by clearing both fields and
 * the click listener. A second unbind throws, because target is set to null on the first.
 */
package com.dalrodex.zmrapp.view.explore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class SnFeeFragment_ViewBinding implements Unbinder {
  private SnFeeFragment target;

  private View rbConfirmView;

  public SnFeeFragment_ViewBinding(final SnFeeFragment target, View source) {
    this.target = target;

    View view;
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    // The button is kept so unbind can remove its listener.
    rbConfirmView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not open several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SnFeeFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;
    target.rbConfirm = null;

    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
  }
}
