/*
 * Binds the views of an HckRankFragment to its fields and sends clicks on the date row and the
 * date list container to the fragment's onClick. The constructor looks up every view in the given
 * source tree. unbind later nulls those fields and detaches both listeners. unbind may run only
 * once per binding, because a second call throws.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class HckRankFragment_ViewBinding implements Unbinder {
  private HckRankFragment target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View rlDateListClickView;

  private View llDateClickView;

  public HckRankFragment_ViewBinding(final HckRankFragment target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDateShow = Utils.findRequiredViewAsType(source, R.id.iv_date_show, "field 'ivDateShow'", ImageView.class);
    // This id is both a field and a click target, so it is fetched once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_date_list, "field 'rlDateList' and method 'onClick'");
    target.rlDateList = Utils.castView(view, R.id.rl_date_list, "field 'rlDateList'", RelativeLayout.class);
    rlDateListClickView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the clicked view to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDateList = Utils.findRequiredViewAsType(source, R.id.rv_date_list, "field 'rvDateList'", RecyclerView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    // No field is bound for this id; the view is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    llDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HckRankFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivDateShow = null;
    target.rlDateList = null;
    target.rvDateList = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    rlDateListClickView.setOnClickListener(null);
    rlDateListClickView = null;
    llDateClickView.setOnClickListener(null);
    llDateClickView = null;
  }
}
