/*
 * Connects MerchantShopCheckActivity's three view fields and its back-button click to the views of
 * a layout, and undoes that wiring in unbind. The one-argument constructor looks the views up in
 * the activity's decor view. The two-argument constructor does the lookups and installs a
 * debounced click listener that forwards to onViewClicked.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class MerchantShopCheckActivity_ViewBinding implements Unbinder {
  private MerchantShopCheckActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View ivBackView;

  @UiThread
  public MerchantShopCheckActivity_ViewBinding(MerchantShopCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantShopCheckActivity_ViewBinding(final MerchantShopCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the mIvBack field and the click listener below.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantShopCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a second unbind call hit the
    // exception above.
    this.target = null;

    target.mIvBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
