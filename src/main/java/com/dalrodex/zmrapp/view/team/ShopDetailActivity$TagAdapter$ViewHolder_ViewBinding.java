/*
 * Binds a TagAdapter row holder's rb_tag round button from the row view, and unbind clears that
 * field. A second unbind call throws, because the first one nulls target.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class ShopDetailActivity$TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetailActivity.TagAdapter.ViewHolder target;

  public ShopDetailActivity$TagAdapter$ViewHolder_ViewBinding(ShopDetailActivity.TagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row layout has no R.id.rb_tag view, or when that view is not a
    // QMUIRoundButton, so a mismatched layout fails as soon as the holder is built.
    target.rb_tag = Utils.findRequiredViewAsType(source, R.id.rb_tag, "field 'rb_tag'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    ShopDetailActivity.TagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_tag = null;
  }
}
