/*
 * Binds MachinesManageActivity's title bar views, tab layout and view pager, and sends clicks on
 * the back view and the right-hand title to onViewClicked. unbind clears all five bound fields and
 * both click listeners.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class MachinesManageActivity_ViewBinding implements Unbinder {
  private MachinesManageActivity target;

  private View ivBackView;

  private View tvTitleRightView;

  public MachinesManageActivity_ViewBinding(MachinesManageActivity target) {
    // The window's decor view is the lookup root, covering the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public MachinesManageActivity_ViewBinding(final MachinesManageActivity target, View source) {
    this.target = target;

    View view;
    // The back view is found once and used both as the typed mIvBack field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Clicks from both the back view and the right-hand title go to the same onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are bound in a single typed lookup.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MachinesManageActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTopTitle = null;
    target.mTvTitleRight = null;
    target.tabLayout = null;
    target.vpViewpager = null;

    // Each stored click view has its listener removed before the reference is dropped, so the
    // views stop pointing at the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
