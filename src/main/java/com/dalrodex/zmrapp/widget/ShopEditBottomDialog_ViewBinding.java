/*
 * Connects ShopEditBottomDialog's annotated fields to views found by id under a source view, and
 * routes clicks on close, reset and confirm to the dialog's onViewClicked. The constructor does
 * every lookup and wires every listener at once. unbind reverses this: it nulls the dialog's view
 * fields, detaches the three click listeners and drops its own references. A second unbind throws,
 * because target is already null by then.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ShopEditBottomDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShopEditBottomDialog target;

  /**
   * Kept only so that unbind can detach the listener from the same view it was attached to.
   */
  private View ivCloseView;

  private View tvResetView;

  private View tvConfirmView;

  public ShopEditBottomDialog_ViewBinding(ShopEditBottomDialog target) {
    // The dialog is itself a View, so it serves both as the object whose fields are filled and as
    // the root searched for ids.
    this(target, target);
  }

  public ShopEditBottomDialog_ViewBinding(final ShopEditBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, so every id used here must
    // exist in the dialog's layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopEditBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvNumber = null;
    target.rvTop = null;
    target.tvLength = null;
    target.etMemo = null;
    target.tvReset = null;
    target.tvConfirm = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
