package com.dalrodex.zmrapp.view.trade;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.ClearEditText;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

/**
 * Connects TradeSearchActivity's annotated view fields and its back-button click handler to views
 * under a root, and undoes that in unbind. The one-argument constructor uses the window's decor
 * view as the root. The two-argument one looks up each id and fails if a view is missing or of the
 * wrong type. unbind works once only.
 */
public class TradeSearchActivity_ViewBinding implements Unbinder {
  private TradeSearchActivity target;

  private View ivBackView;

  public TradeSearchActivity_ViewBinding(TradeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradeSearchActivity_ViewBinding(final TradeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept in a field so unbind can detach the listener it is about to set.
    ivBackView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to
    // onViewClicked, which checks the id itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TradeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any second unbind call hit the IllegalStateException above.
    this.target = null;

    target.etSearch = null;
    target.tabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
