/*
 * Binds PointListNewActivity's five view fields by id under a root view and sends back-button
 * clicks to its onClick. unbind nulls those fields and detaches the listener, and may run only
 * once.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class PointListNewActivity_ViewBinding implements Unbinder {
  private PointListNewActivity target;

  private View ivBackView;

  public PointListNewActivity_ViewBinding(PointListNewActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PointListNewActivity_ViewBinding(final PointListNewActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click listener; castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The field is a plain View, so the lookup needs no cast.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PointListNewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.viewLineBottom = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    // Detaching the listener drops the view's hold on the activity through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
