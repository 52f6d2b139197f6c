/*
 * Binds ChoiceWarehouseActivity's title text and warehouse list to their layout views, and sends
 * back-button taps to the activity's no-argument onViewClicked through ButterKnife. The
 * constructor finds each view by id and keeps the back view, so that unbind can later detach its
 * listener and null the target's fields.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ChoiceWarehouseActivity_ViewBinding implements Unbinder {
  private ChoiceWarehouseActivity target;

  private View ivBackView;

  public ChoiceWarehouseActivity_ViewBinding(ChoiceWarehouseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceWarehouseActivity_ViewBinding(final ChoiceWarehouseActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mRvWarehouse = Utils.findRequiredViewAsType(source, R.id.rv_warehouse, "field 'mRvWarehouse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceWarehouseActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mRvWarehouse = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
