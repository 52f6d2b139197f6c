/*
 * ButterKnife binding for OrderDetailActivity. The constructor looks up each annotated view under
 * the given root and assigns it into the activity's fields. It also routes taps on iv_back to
 * onViewClicked through a DebouncingOnClickListener. unbind clears those fields and detaches the
 * click listener. A binding can be unbound once only.
 */
package com.dalrodex.zmrapp.view.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View ivBackView;

  /**
   * When no root is given, the window's decor view is used, so every id in the activity's content
   * must be found under it.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is absent or its view has
    // another type. That makes a layout mismatch surface at bind time rather than at first use.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlSf = Utils.findRequiredViewAsType(source, R.id.rl_sf, "field 'rlSf'", RelativeLayout.class);
    target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.llJjxq = Utils.findRequiredViewAsType(source, R.id.ll_jjxq, "field 'llJjxq'", LinearLayout.class);
    target.rlStyle = Utils.findRequiredViewAsType(source, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.rlJjsn = Utils.findRequiredViewAsType(source, R.id.rl_jjsn, "field 'rlJjsn'", RelativeLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept so unbind can remove the listener that was attached to it.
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
    OrderDetailActivity target = this.target;
    // target is cleared on the first unbind, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvType = null;
    target.rlSf = null;
    target.tvSf = null;
    target.ivCopy = null;
    target.llJjxq = null;
    target.rlStyle = null;
    target.tvStyle = null;
    target.rlJjsn = null;
    target.llList = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the back
    // view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
