/*
 * Binds RepertoryMonthDetailActivity's views and clicks. The constructor looks up each required
 * view by id in the given root (the window's decor view by default) and stores it in the
 * activity's field. It also attaches debounced listeners on iv_back and rl_date, both of which
 * call onViewClicked with the clicked view. unbind undoes this by nulling the fields and removing
 * the two listeners, and it may run only once.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class RepertoryMonthDetailActivity_ViewBinding implements Unbinder {
  private RepertoryMonthDetailActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View ivBackView;

  private View rlDateView;

  public RepertoryMonthDetailActivity_ViewBinding(RepertoryMonthDetailActivity target) {
    // Uses the whole window as the search root, so views must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RepertoryMonthDetailActivity_ViewBinding(final RepertoryMonthDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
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
    RepertoryMonthDetailActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.tvDate = null;
    target.tvPerson = null;
    target.tvMerchant = null;
    target.tvExp = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
  }
}
