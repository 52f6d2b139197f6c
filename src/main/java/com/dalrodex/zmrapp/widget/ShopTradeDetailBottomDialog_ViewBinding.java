/*
 * Binds ShopTradeDetailBottomDialog's close button, title and list by id from the source view. A
 * debounced listener sends close taps to target.onViewClicked. Only the close view is kept, so
 * unbind can remove its listener after clearing the dialog's fields. A second unbind throws.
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

public class ShopTradeDetailBottomDialog_ViewBinding implements Unbinder {
  private ShopTradeDetailBottomDialog target;

  private View ivCloseView;

  public ShopTradeDetailBottomDialog_ViewBinding(ShopTradeDetailBottomDialog target) {
    // The dialog is its own source view, so its inflated layout must already hold all three ids.
    this(target, target);
  }

  public ShopTradeDetailBottomDialog_ViewBinding(final ShopTradeDetailBottomDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopTradeDetailBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.rvTop = null;

    // Dropping the listener removes the view's link to the dialog held by the anonymous listener.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
