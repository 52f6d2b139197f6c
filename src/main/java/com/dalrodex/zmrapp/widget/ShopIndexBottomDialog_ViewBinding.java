/*
 * Binds ShopIndexBottomDialog's views to its fields. Each required view is looked up by id in the
 * source view, cast to its declared type and stored on the target. The reset and confirm views
 * also get debounced click listeners that call target.onViewClicked. Those two views are kept in
 * fields so unbind can detach their listeners. unbind clears every bound field and works only
 * once, since a second call throws.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ShopIndexBottomDialog_ViewBinding implements Unbinder {
  private ShopIndexBottomDialog target;

  private View tvResetView;

  private View tvConfirmView;

  /**
   * Uses the dialog itself as the view to search, so the dialog must be a View whose layout
   * already holds every bound id.
   */
  public ShopIndexBottomDialog_ViewBinding(ShopIndexBottomDialog target) {
    this(target, target);
  }

  public ShopIndexBottomDialog_ViewBinding(final ShopIndexBottomDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in the message.
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    // The anonymous listener holds a reference to the dialog, which is why unbind removes it
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvListTwo = Utils.findRequiredViewAsType(source, R.id.rv_list_two, "field 'rvListTwo'", RecyclerView.class);
    target.rvListThree = Utils.findRequiredViewAsType(source, R.id.rv_list_three, "field 'rvListThree'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopIndexBottomDialog target = this.target;
    // Clearing target before anything else makes any later call to unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTop = null;
    target.rvBottom = null;
    target.tvReset = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    target.rvListTwo = null;
    target.rvListThree = null;
    target.tvNumber = null;

    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
