/*
 * Connects RegZeroTwoActivity's fields and click handling to its layout. The constructor finds
 * each required view by id, casts it and assigns it to the activity. It routes taps on the Next,
 * back, type and brand views to onViewClicked through debounced listeners. unbind later nulls
 * those fields and removes the listeners, and works only once per binding.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class RegZeroTwoActivity_ViewBinding implements Unbinder {
  private RegZeroTwoActivity target;

  private View rbNextView;

  private View ivBackView;

  private View llSelectTypeView;

  private View llBrandsTypeView;

  public RegZeroTwoActivity_ViewBinding(RegZeroTwoActivity target) {
    // Uses the window's decor view as the root that views are searched from.
    this(target, target.getWindow().getDecorView());
  }

  public RegZeroTwoActivity_ViewBinding(final RegZeroTwoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.tvBrandsType = Utils.findRequiredViewAsType(source, R.id.tv_brands_type, "field 'tvBrandsType'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Next is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onViewClicked'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    rbNextView = view;
    // Each tap is forwarded to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, type and brand rows are click targets only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onViewClicked'");
    llSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brands_type, "method 'onViewClicked'");
    llBrandsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegZeroTwoActivity target = this.target;
    // Clearing target makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.tvSelectType = null;
    target.tvBrandsType = null;
    target.rvList = null;
    target.rbNext = null;

    // Listeners are removed so the views stop referring to the activity.
    rbNextView.setOnClickListener(null);
    rbNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
    llBrandsTypeView.setOnClickListener(null);
    llBrandsTypeView = null;
  }
}
