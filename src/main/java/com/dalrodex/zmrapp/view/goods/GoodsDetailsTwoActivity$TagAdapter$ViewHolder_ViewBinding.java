/*
 * Binds the tv_tag text view of a SKU tag row's ViewHolder when constructed, and clears that
 * reference again on unbind.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class GoodsDetailsTwoActivity$TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailsTwoActivity.TagAdapter.ViewHolder target;

  public GoodsDetailsTwoActivity$TagAdapter$ViewHolder_ViewBinding(
      GoodsDetailsTwoActivity.TagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row layout has no TextView with this id.
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailsTwoActivity.TagAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
