/*
 * Connects PointListActivity's annotated fields to views found by id under a root view, and routes
 * clicks on five header views to its onViewClicked. Construction needs every id to be present.
 * unbind reverses both steps, may run only once, and leaves the activity's view fields null.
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

public class PointListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as released.
   */
  private PointListActivity target;

  /**
   * The click-source views are kept only so unbind can detach their listeners.
   */
  private View ivBackView;

  private View rlZhuanrangView;

  private View llUseView;

  private View llGetView;

  private View rlRecordView;

  public PointListActivity_ViewBinding(PointListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PointListActivity_ViewBinding(final PointListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is missing or the view
    // has another type; the quoted text names the field in that error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRecordWaiting = Utils.findRequiredViewAsType(source, R.id.iv_record_waiting, "field 'ivRecordWaiting'", ImageView.class);
    target.tvRecordRight = Utils.findRequiredViewAsType(source, R.id.tv_record_right, "field 'tvRecordRight'", TextView.class);
    target.ivRecordRight = Utils.findRequiredViewAsType(source, R.id.iv_record_right, "field 'ivRecordRight'", ImageView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener filters rapid repeated taps before calling doClick, so one quick
    // double tap does not open two screens.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rlZhuanrangView = Utils.findRequiredView(source, R.id.rl_zhuanrang, "method 'onViewClicked'");
    rlZhuanrangView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llUseView = Utils.findRequiredView(source, R.id.ll_use, "method 'onViewClicked'");
    llUseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llGetView = Utils.findRequiredView(source, R.id.ll_get, "method 'onViewClicked'");
    llGetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rlRecordView = Utils.findRequiredView(source, R.id.rl_record, "method 'onViewClicked'");
    rlRecordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.srlCommonRefresh = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.ivRecordWaiting = null;
    target.tvRecordRight = null;
    target.ivRecordRight = null;
    target.rvCommonList = null;

    // Detaching the listeners drops the views' hold on the activity, which the anonymous classes
    // capture through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlZhuanrangView.setOnClickListener(null);
    rlZhuanrangView = null;
    llUseView.setOnClickListener(null);
    llUseView = null;
    llGetView.setOnClickListener(null);
    llGetView = null;
    rlRecordView.setOnClickListener(null);
    rlRecordView = null;
  }
}
