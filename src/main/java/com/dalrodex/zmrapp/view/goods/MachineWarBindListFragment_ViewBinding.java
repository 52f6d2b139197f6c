/*
 * Binds MachineWarBindListFragment's search field, refresh layout, list and confirm button from
 * the fragment's root view, and routes confirm clicks to onViewClicked. unbind clears every bound
 * field and the click listener, after which the fragment must not touch those views.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class MachineWarBindListFragment_ViewBinding implements Unbinder {
  private MachineWarBindListFragment target;

  private View rbConfirmView;

  /**
   * There is no one-argument constructor here, because a fragment has no window; the caller
   * supplies the inflated root view as source.
   */
  public MachineWarBindListFragment_ViewBinding(final MachineWarBindListFragment target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The confirm view is looked up once and used for two things: the typed rbConfirm field and
    // the click target.
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    // castView checks that the view found under rb_confirm is a QMUIRoundButton before it is
    // stored in the field.
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    rbConfirmView = view;
    // Taps on confirm go to onViewClicked, which sends the trade check for the selected agent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MachineWarBindListFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mSrlRefresh = null;
    target.mRvList = null;
    target.rbConfirm = null;

    // The listener is removed so the view no longer refers to this binding or the fragment.
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
  }
}
