/*
 * Connects MerchantInfoActivity's bound fields and click handler to views found by id under a root
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root. All three clickable views forward to the same onViewClicked, which tells them apart by
 * view id. unbind nulls the fields and detaches the listeners, and it may run only once.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MerchantInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private MerchantInfoActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvHdsmView;

  private View rlWdyeView;

  public MerchantInfoActivity_ViewBinding(MerchantInfoActivity target) {
    // The activity's content must already be set, since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantInfoActivity_ViewBinding(final MerchantInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is of another type, so
    // layout and fields must change together.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvShbh = Utils.findRequiredViewAsType(source, R.id.tv_shbh, "field 'tvShbh'", TextView.class);
    target.tvZdsn = Utils.findRequiredViewAsType(source, R.id.tv_zdsn, "field 'tvZdsn'", TextView.class);
    target.tvJhsj = Utils.findRequiredViewAsType(source, R.id.tv_jhsj, "field 'tvJhsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hdsm, "method 'onViewClicked'");
    tvHdsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wdye, "method 'onViewClicked'");
    rlWdyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantInfoActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvList = null;
    target.tvShbh = null;
    target.tvZdsn = null;
    target.tvJhsj = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHdsmView.setOnClickListener(null);
    tvHdsmView = null;
    rlWdyeView.setOnClickListener(null);
    rlWdyeView = null;
  }
}
