/*
 * Binds PointTradeListActivity's title text, tab layout and view pager by id, and sends
 * back-button clicks through a debouncing listener to onViewClicked; unbind clears these and may
 * run only once.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class PointTradeListActivity_ViewBinding implements Unbinder {
  private PointTradeListActivity target;

  /**
   * Held only to detach the back button's listener in unbind, as the activity keeps no field for
   * it.
   */
  private View ivBackView;

  public PointTradeListActivity_ViewBinding(PointTradeListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set; if
    // any of the four ids is missing, the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  public PointTradeListActivity_ViewBinding(final PointTradeListActivity target, View source) {
    this.target = target;

    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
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
    PointTradeListActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
