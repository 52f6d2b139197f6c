/*
 * Binds PayBottomDialog's views by id to its fields and sends taps on the submit and close views
 * to onViewClicked; unbind reverses this. Each lookup is required, so a layout that lacks one of
 * these ids fails at bind time with an exception naming the field or method.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class PayBottomDialog_ViewBinding implements Unbinder {
  private PayBottomDialog target;

  private View tvSubmitPayView;

  private View tvCloseView;

  public PayBottomDialog_ViewBinding(PayBottomDialog target) {
    this(target, target);
  }

  public PayBottomDialog_ViewBinding(final PayBottomDialog target, View source) {
    this.target = target;

    View view;
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mRvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'mRvPayWay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_pay, "field 'mTvSubmitPay' and method 'onViewClicked'");
    target.mTvSubmitPay = Utils.castView(view, R.id.tv_submit_pay, "field 'mTvSubmitPay'", TextView.class);
    tvSubmitPayView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayBottomDialog target = this.target;
    // A second unbind throws. After the first, the dialog's fields are null and neither view
    // forwards clicks any more.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderPrice = null;
    target.mRvPayWay = null;
    target.mTvSubmitPay = null;

    tvSubmitPayView.setOnClickListener(null);
    tvSubmitPayView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
