/*
 * Wires MerchantSnActivity's title, list and back button to views found by id, forwarding back
 * clicks to onViewClicked, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as the lookup root.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MerchantSnActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MerchantSnActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ivBackView;

  public MerchantSnActivity_ViewBinding(MerchantSnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSnActivity_ViewBinding(final MerchantSnActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Throws if iv_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantSnActivity target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvList = null;

    // Detaching the listener releases the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
