/*
 * Binds HckScoreDetailActivity's annotated views at runtime and routes taps on the back arrow to
 * its onClick. Only that arrow gets a listener and a retained view field. unbind nulls the
 * activity's fields and removes the listener, and it may run only once.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class HckScoreDetailActivity_ViewBinding implements Unbinder {
  private HckScoreDetailActivity target;

  private View ivTitleWhiteBackView;

  public HckScoreDetailActivity_ViewBinding(HckScoreDetailActivity target) {
    // Lookups start at the window's decor view, so the activity's layout must be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HckScoreDetailActivity_ViewBinding(final HckScoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // The text passed here only feeds the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_title_white_back, "field 'ivTitleWhiteBack' and method 'onClick'");
    target.ivTitleWhiteBack = Utils.castView(view, R.id.iv_title_white_back, "field 'ivTitleWhiteBack'", ImageView.class);
    // The view is kept in a field so unbind can remove its listener later.
    ivTitleWhiteBackView = view;
    // The debouncing listener helps keep a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleWhite = Utils.findRequiredViewAsType(source, R.id.tv_title_white, "field 'tvTitleWhite'", TextView.class);
    target.tvOpenAdd = Utils.findRequiredViewAsType(source, R.id.tv_open_add, "field 'tvOpenAdd'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvCheckAdd = Utils.findRequiredViewAsType(source, R.id.tv_check_add, "field 'tvCheckAdd'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HckScoreDetailActivity target = this.target;
    // Calling unbind a second time throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleWhiteBack = null;
    target.tvTitleWhite = null;
    target.tvOpenAdd = null;
    target.tvOpen = null;
    target.tvCheckAdd = null;
    target.tvCheck = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    // Dropping the listener stops the view from holding a path back into the activity.
    ivTitleWhiteBackView.setOnClickListener(null);
    ivTitleWhiteBackView = null;
  }
}
