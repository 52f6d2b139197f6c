/*
 * Connects MerchantQueryActivity's annotated fields and its click handler to the layout's views.
 * The constructor looks up each id under a source view, the window's decor view by default, and
 * assigns the four bound fields. The back button and the three query rows each get a
 * DebouncingOnClickListener that forwards to onViewClicked, and those views are kept here so
 * unbind can detach their listeners. unbind nulls the activity's fields and throws
 * IllegalStateException if called a second time.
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

public class MerchantQueryActivity_ViewBinding implements Unbinder {
  private MerchantQueryActivity target;

  private View ivBackView;

  private View llMerchantCheckView;

  private View llCashCheckView;

  private View llShopCheckView;

  public MerchantQueryActivity_ViewBinding(MerchantQueryActivity target) {
    // The decor view holds the whole content layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantQueryActivity_ViewBinding(final MerchantQueryActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
    // The back button is both a bound field and a click target, so it is found once, cast into
    // mIvBack and given the listener.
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
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    // These rows have no field in the activity. They are only looked up, kept here and given a
    // listener, and the description names only the method in case the id is missing.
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
    MerchantQueryActivity target = this.target;
    // target is nulled first, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTopParent = null;
    target.mIvBack = null;
    target.mTvTopTitle = null;
    target.viewLineBottom = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the activity after unbinding.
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
