/*
 * Binds PointTradeDetailActivity's three text views by id and routes back-button clicks through a
 * debouncing listener to onViewClicked; unbind clears those fields and the listener, and may be
 * called only once.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class PointTradeDetailActivity_ViewBinding implements Unbinder {
  private PointTradeDetailActivity target;

  /**
   * The back button has no field in the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View ivBackView;

  public PointTradeDetailActivity_ViewBinding(PointTradeDetailActivity target) {
    // The decor view is the search root, so the content view must be set first; any missing id
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public PointTradeDetailActivity_ViewBinding(final PointTradeDetailActivity target, View source) {
    this.target = target;

    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tvList'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PointTradeDetailActivity target = this.target;
    // target is nulled first, so a repeated unbind fails here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.tvTitle = null;
    target.tvList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
