/*
 * Connects MerchantOpenActivity's annotated fields and its click handler to the views of the
 * layout. The constructor looks up each id under a source view, which defaults to the window's
 * decor view, and stores the cast view in the activity's field. For the back button and the three
 * type rows it also installs a DebouncingOnClickListener that forwards the click to onViewClicked.
 * Those four views are kept here so that unbind can remove their listeners. unbind nulls every
 * bound field and works only once.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class MerchantOpenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private MerchantOpenActivity target;

  private View ivBackView;

  private View rlXwView;

  private View rlGtView;

  private View rlQyView;

  public MerchantOpenActivity_ViewBinding(MerchantOpenActivity target) {
    // The decor view contains the whole content layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantOpenActivity_ViewBinding(final MerchantOpenActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing, the library throws an IllegalStateException that includes this
    // description string. A clickable view is looked up as a plain View before it is cast so the
    // same reference can take the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // No cast is needed because viewLineBottom is declared as View.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_xw, "field 'rlXw' and method 'onViewClicked'");
    target.rlXw = Utils.castView(view, R.id.rl_xw, "field 'rlXw'", RelativeLayout.class);
    rlXwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gt, "field 'rlGt' and method 'onViewClicked'");
    target.rlGt = Utils.castView(view, R.id.rl_gt, "field 'rlGt'", RelativeLayout.class);
    rlGtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qy, "field 'rlQy' and method 'onViewClicked'");
    target.rlQy = Utils.castView(view, R.id.rl_qy, "field 'rlQy'", RelativeLayout.class);
    rlQyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantOpenActivity target = this.target;
    // A second unbind call fails here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.viewLineBottom = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.coordinatorlayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rlXw = null;
    target.rlGt = null;
    target.rlQy = null;

    // Removing the listeners drops their references to the activity, so a view that is still held
    // elsewhere no longer keeps the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlXwView.setOnClickListener(null);
    rlXwView = null;
    rlGtView.setOnClickListener(null);
    rlGtView = null;
    rlQyView.setOnClickListener(null);
    rlQyView = null;
  }
}
