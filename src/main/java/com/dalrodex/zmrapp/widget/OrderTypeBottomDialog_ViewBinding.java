/*
 * Binds the sort dialog's two RecyclerViews and three TextViews by id, sends clicks on reset and
 * confirm to onViewClicked, and undoes all of it in unbind, which works once and throws if called
 * again.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class OrderTypeBottomDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the binding as cleared.
   */
  private OrderTypeBottomDialog target;
  /**
   * The raw reset and confirm views are kept, so their listeners can still be removed after the
   * dialog's fields are nulled.
   */
  private View tvResetView;
  private View tvConfirmView;

  public OrderTypeBottomDialog_ViewBinding(OrderTypeBottomDialog target) {
    this(target, target);
  }

  public OrderTypeBottomDialog_ViewBinding(OrderTypeBottomDialog target, View source) {
    this.target = target;

    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    // findRequiredView throws when the id is missing; castView then checks that the view is a
    // TextView before the field is set.
    View view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title is bound as a field only, with no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view variable is reused for confirm, which is why tvResetView was stored beforehand.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderTypeBottomDialog target = this.target;
    // This guard rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTop = null;
    target.rvBottom = null;
    target.tvReset = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    
    // Listeners are removed through the kept views, because the dialog's fields are already null.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
