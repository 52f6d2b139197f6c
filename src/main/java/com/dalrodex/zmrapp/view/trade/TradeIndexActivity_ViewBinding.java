/*
 * Binds TradeIndexActivity's back button, right title, tab bar and pager by id, and sends clicks
 * on the first two to onViewClicked through debouncing listeners. The constructor does every
 * lookup once and fails if a required view is missing. unbind nulls the fields and detaches both
 * click listeners, and calling it again throws.
 */
package com.dalrodex.zmrapp.view.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class TradeIndexActivity_ViewBinding implements Unbinder {
  private TradeIndexActivity target;

  private View ivBackView;

  private View tvTitleRightView;

  public TradeIndexActivity_ViewBinding(TradeIndexActivity target) {
    // When no root view is supplied, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TradeIndexActivity_ViewBinding(final TradeIndexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // The title view is saved so unbind can remove this listener. Both clickable views share
    // onViewClicked, which tells them apart by id.
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TradeIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second call fails at the check above.
    this.target = null;

    target.mIvBack = null;
    target.tvTitleRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
