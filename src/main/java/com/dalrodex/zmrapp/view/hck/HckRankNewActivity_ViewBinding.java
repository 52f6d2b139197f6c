/*
 * Binds the toolbar, tab strip and pager views of HckRankNewActivity to its fields. Clicks on the
 * back icon and the right title go to the activity's onClick, which either finishes the screen or
 * opens the season picker. unbind clears the fields and both listeners, and it throws if run
 * twice.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalrodex.zmrapp.R;

public class HckRankNewActivity_ViewBinding implements Unbinder {
  private HckRankNewActivity target;

  private View ivBackClickView;

  private View tvTitleRightClickView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout; the
   * content view must already be set.
   */
  public HckRankNewActivity_ViewBinding(HckRankNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HckRankNewActivity_ViewBinding(final HckRankNewActivity target, View source) {
    this.target = target;

    View view;
    // Back icon and right title are each both a field and a click target, so each is found once,
    // cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HckRankNewActivity target = this.target;
    // Clearing target first makes a second unbind fail before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvTitleRight = null;
    target.tabLayout = null;
    target.vpViewpager = null;

    // Detaching the listeners stops further clicks from reaching the activity once the binding is
    // released.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvTitleRightClickView.setOnClickListener(null);
    tvTitleRightClickView = null;
  }
}
