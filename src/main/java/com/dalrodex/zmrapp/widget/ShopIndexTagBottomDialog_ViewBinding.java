/*
 * Binds ShopIndexTagBottomDialog's close, count, grid, reset and confirm views by id from the
 * source view. Taps on close, reset and confirm go through debounced listeners to
 * target.onViewClicked, which switches on the view id. The three clickable views are kept so
 * unbind can remove their listeners after nulling the dialog's fields. unbind may run only once.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ShopIndexTagBottomDialog_ViewBinding implements Unbinder {
  private ShopIndexTagBottomDialog target;

  private View ivCloseView;

  private View tvResetView;

  private View tvConfirmView;

  public ShopIndexTagBottomDialog_ViewBinding(ShopIndexTagBottomDialog target) {
    // The dialog serves as its own source view, so the lookups search its inflated layout.
    this(target, target);
  }

  public ShopIndexTagBottomDialog_ViewBinding(final ShopIndexTagBottomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // A debounced listener ignores a tap that follows another in quick succession, so a double tap
    // on confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopIndexTagBottomDialog target = this.target;
    // Nulling target first makes any later call to unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvNumber = null;
    target.rvTop = null;
    target.tvReset = null;
    target.tvConfirm = null;

    // Removing the listeners stops these views from holding the dialog through the anonymous
    // listeners.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
