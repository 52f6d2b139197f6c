/*
 * Binds MerchantTypeActivity's views. The constructor finds each required view in the source (the
 * decor view by default) and stores it in the activity's fields. Four of the views get debouncing
 * listeners that all call onViewClicked, which tells them apart by view id. unbind nulls every
 * field, detaches all four listeners and throws if called a second time.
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

public class MerchantTypeActivity_ViewBinding implements Unbinder {
  private MerchantTypeActivity target;

  /**
   * These four references outlive the activity's fields so that unbind can remove the listeners.
   */
  private View ivBackClickView;

  private View iv1ClickView;

  private View iv2ClickView;

  private View iv3ClickView;

  public MerchantTypeActivity_ViewBinding(MerchantTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantTypeActivity_ViewBinding(final MerchantTypeActivity target, View source) {
    this.target = target;

    View view;
    // Lookup order follows the layout. Any missing required id throws during construction, before
    // the remaining views are bound.
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // A shared handler: the debouncing listener drops a click that arrives before the previous one
    // has been handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    iv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", ImageView.class);
    iv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv_3, "field 'iv3'", ImageView.class);
    iv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantTypeActivity target = this.target;
    // Clearing target marks the binding as used, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTopTitle = null;
    target.ivBack = null;
    target.tvDesc = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;

    // Removing each listener drops the views' references back to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    iv1ClickView.setOnClickListener(null);
    iv1ClickView = null;
    iv2ClickView.setOnClickListener(null);
    iv2ClickView = null;
    iv3ClickView.setOnClickListener(null);
    iv3ClickView = null;
  }
}
