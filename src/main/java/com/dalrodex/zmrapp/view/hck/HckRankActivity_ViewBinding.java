/*
 * Attaches HckRankActivity's view fields to views found under a given root and routes clicks on
 * the back button, season label and picker container to its onClick. Each lookup is required, and
 * the description string names the field, and the method where one is bound, for the error raised
 * when the id is absent or has the wrong type. The three clickable views are kept in fields so
 * unbind can detach their listeners after clearing the activity's fields. unbind may run only
 * once.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalrodex.zmrapp.R;

public class HckRankActivity_ViewBinding implements Unbinder {
  private HckRankActivity target;

  private View ivBackView;

  private View tvSeasonView;

  private View rlSeasonListView;

  public HckRankActivity_ViewBinding(HckRankActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  public HckRankActivity_ViewBinding(final HckRankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses a second click delivered in quick succession before it
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_season, "field 'tvSeason' and method 'onClick'");
    target.tvSeason = Utils.castView(view, R.id.tv_season, "field 'tvSeason'", TextView.class);
    tvSeasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.rvSeasonList = Utils.findRequiredViewAsType(source, R.id.rv_season_list, "field 'rvSeasonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_season_list, "field 'rlSeasonList' and method 'onClick'");
    target.rlSeasonList = Utils.castView(view, R.id.rl_season_list, "field 'rlSeasonList'", RelativeLayout.class);
    rlSeasonListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HckRankActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivLogo = null;
    target.tabLayout = null;
    target.tvSeason = null;
    target.viewPager = null;
    target.rlTopTitle = null;
    target.rvSeasonList = null;
    target.rlSeasonList = null;

    // Clearing the listeners stops these views from keeping the activity reachable through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSeasonView.setOnClickListener(null);
    tvSeasonView = null;
    rlSeasonListView.setOnClickListener(null);
    rlSeasonListView = null;
  }
}
