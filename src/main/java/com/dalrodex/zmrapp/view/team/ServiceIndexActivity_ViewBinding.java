/*
 * Connects a ServiceIndexActivity to the views of its layout. The two-argument constructor looks
 * up each required view by id under a root view and stores it in the matching activity field. It
 * also wires four of those views (back icon, un-verify count row, order type label and level tag)
 * to the activity's single onClick through debounced listeners. Those four views are kept in this
 * object's own fields so unbind can detach their listeners after the activity's fields are nulled.
 * unbind may run once; a second call throws.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalrodex.zmrapp.R;

public class ServiceIndexActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ServiceIndexActivity target;

  /**
   * Kept apart from target.ivBack because unbind nulls the activity field before it removes this
   * view's listener; the next three fields serve the same purpose for the other clickable views.
   */
  private View ivBackView;

  private View llUnVerifyNumView;

  private View tvOrderTypeView;

  private View tvLevelTagView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the first required lookup throws.
   */
  public ServiceIndexActivity_ViewBinding(ServiceIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceIndexActivity_ViewBinding(final ServiceIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted string only names the field in that error message.
    target.rlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rlTopBg'", RelativeLayout.class);
    target.viewTopBg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg'");
    // A view that also gets a click handler is first found as a plain View, so the same reference
    // can be cast for the field and kept for detaching its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; the clicked view is passed on so
    // the activity's onClick receives which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.fl_top_title = Utils.findRequiredViewAsType(source, R.id.fl_top_title, "field 'fl_top_title'", FrameLayout.class);
    target.ll_top_title = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'll_top_title'", LinearLayout.class);
    target.tv_war_fwstj = Utils.findRequiredViewAsType(source, R.id.tv_war_fwstj, "field 'tv_war_fwstj'", TextView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.rl_search_war = Utils.findRequiredViewAsType(source, R.id.rl_search_war, "field 'rl_search_war'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ll_all_num = Utils.findRequiredViewAsType(source, R.id.ll_all_num, "field 'll_all_num'", LinearLayout.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.ll_verify_num = Utils.findRequiredViewAsType(source, R.id.ll_verify_num, "field 'll_verify_num'", LinearLayout.class);
    target.tvVerifyNum = Utils.findRequiredViewAsType(source, R.id.tv_verify_num, "field 'tvVerifyNum'", TextView.class);
    // Same pattern as the back icon: field, kept reference and debounced listener to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_un_verify_num, "field 'llUnVerifyNum' and method 'onClick'");
    target.llUnVerifyNum = Utils.castView(view, R.id.ll_un_verify_num, "field 'llUnVerifyNum'", LinearLayout.class);
    llUnVerifyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvUnVerifyNum = Utils.findRequiredViewAsType(source, R.id.tv_un_verify_num, "field 'tvUnVerifyNum'", TextView.class);
    target.viewTopWhiteBg = Utils.findRequiredView(source, R.id.view_top_white_bg, "field 'viewTopWhiteBg'");
    // Order type label is clickable as well and shares the same onClick handler.
    view = Utils.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType' and method 'onClick'");
    target.tvOrderType = Utils.castView(view, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    tvOrderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Level tag is the fourth and last view wired to onClick; no other view here gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_level_tag, "field 'tvLevelTag' and method 'onClick'");
    target.tvLevelTag = Utils.castView(view, R.id.tv_level_tag, "field 'tvLevelTag'", TextView.class);
    tvLevelTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // List binding; its adapter and layout manager are set by the activity, not here.
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be cleared before the fields are nulled, so a second
    // unbind fails the null check.
    ServiceIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any later use of
    // these fields in the activity will hit null.
    target.rlTopBg = null;
    target.viewTopBg = null;
    target.ivBack = null;
    target.tvTopTitle = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.coordinatorlayout = null;
    target.fl_top_title = null;
    target.ll_top_title = null;
    target.tv_war_fwstj = null;
    target.ll_list = null;
    target.rl_search_war = null;
    target.etSearch = null;
    target.ll_all_num = null;
    target.tvAllNum = null;
    target.ll_verify_num = null;
    target.tvVerifyNum = null;
    target.llUnVerifyNum = null;
    target.tvUnVerifyNum = null;
    target.viewTopWhiteBg = null;
    target.tvOrderType = null;
    target.tvLevelTag = null;
    target.rvCommonList = null;

    // Listeners are removed through the kept references because the activity fields are already
    // null; each anonymous listener holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llUnVerifyNumView.setOnClickListener(null);
    llUnVerifyNumView = null;
    tvOrderTypeView.setOnClickListener(null);
    tvOrderTypeView = null;
    tvLevelTagView.setOnClickListener(null);
    tvLevelTagView = null;
  }
}
