/*
 * Connects AgentSnActivity's @BindView fields to the views in its layout and sends clicks on the
 * back and edit views to the activity's onClick, then undoes all of this in unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. unbind clears the target before anything else, so a second call throws
 * IllegalStateException instead of running again.
 */
package com.dalrodex.zmrapp.view.agent;

import android.view.View;
import android.widget.ImageView;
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

public class AgentSnActivity_ViewBinding implements Unbinder {
  private AgentSnActivity target;

  /**
   * The back and edit views are kept so that unbind can remove their click listeners.
   */
  private View ivBackView;

  private View tvEditView;

  public AgentSnActivity_ViewBinding(AgentSnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentSnActivity_ViewBinding(final AgentSnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being handled, then forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewTopWhiteBg is a plain View, so it is assigned without a type cast.
    target.viewTopWhiteBg = Utils.findRequiredView(source, R.id.view_top_white_bg, "field 'viewTopWhiteBg'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is read and then nulled, so a later unbind finds null and throws.
    AgentSnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.coordinatorlayout = null;
    target.tvCount = null;
    target.tvEdit = null;
    target.viewTopWhiteBg = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing the listeners stops the views from holding a reference to the activity after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
