/*
 * Binds MerchantActivity's four header fields and its four click targets with ButterKnife. The
 * constructor finds each view by id under the source root and casts the typed ones. It gives the
 * back arrow and the three menu rows debouncing listeners, and each listener forwards the tapped
 * view to the single onViewClicked switch. Each clicked view is kept in its own field, so unbind
 * can detach every listener and clear the activity's fields. unbind may run only once.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

/**
 * 商户查询
 */
public class MerchantActivity_ViewBinding implements Unbinder {
  private MerchantActivity target;

  private View ivBackView;

  private View llMerchantCheckView;

  private View llCashCheckView;

  private View llShopCheckView;

  /**
   * Searches under the window's decor view, which requires the content view to be set first.
   */
  public MerchantActivity_ViewBinding(MerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
    // The back arrow is both a bound field and a click target, so one lookup serves the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    // Stored as a plain View, so no type cast is done.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    view = Utils.findRequiredView(source, R.id.ll_merchant_check, "method 'onViewClicked'");
    llMerchantCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash_check, "method 'onViewClicked'");
    llCashCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_check, "method 'onViewClicked'");
    llShopCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantActivity target = this.target;
    // Calling unbind twice throws here, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTopParent = null;
    target.mIvBack = null;
    target.mTvTopTitle = null;
    target.viewLineBottom = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMerchantCheckView.setOnClickListener(null);
    llMerchantCheckView = null;
    llCashCheckView.setOnClickListener(null);
    llCashCheckView = null;
    llShopCheckView.setOnClickListener(null);
    llShopCheckView = null;
  }
}
