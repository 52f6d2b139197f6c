/*
 * Wires the activity's view fields and click handlers from its layout and undoes that wiring on
 * unbind. The constructor looks up each required view by id and assigns it to the matching field,
 * then routes clicks on the back and date views to onViewClicked. unbind clears those fields and
 * listeners and may run only once.
 */
package com.dalrodex.zmrapp.view.red;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class RedDetailActivity_ViewBinding implements Unbinder {
  private RedDetailActivity target;

  private View ivBackView;

  private View rlDateView;

  public RedDetailActivity_ViewBinding(RedDetailActivity target) {
    // Binds against the window's decor view, so it can only run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public RedDetailActivity_ViewBinding(final RedDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has another type, so layout ids and fields must stay in step.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // Kept in ivBackView so that unbind can remove the listener; DebouncingOnClickListener drops a
    // click that comes right after another, so a double tap does not finish twice or open the
    // picker twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.tvDate = null;
    target.tvType = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;
    target.tv_left = null;
    target.tv_right = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
  }
}
