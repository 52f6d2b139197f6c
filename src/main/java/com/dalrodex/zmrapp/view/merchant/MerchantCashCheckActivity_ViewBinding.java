/*
 * Connects the back icon, tab layout and view pager of MerchantCashCheckActivity and sends
 * back-icon clicks to onViewClicked. The constructor looks up each required id under the source
 * view, and unbind nulls those fields and detaches the click listener. An instance allows only one
 * unbind.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class MerchantCashCheckActivity_ViewBinding implements Unbinder {
  private MerchantCashCheckActivity target;

  private View ivBackView;

  /**
   * The decor view root makes every id in the activity's window reachable.
   */
  public MerchantCashCheckActivity_ViewBinding(MerchantCashCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantCashCheckActivity_ViewBinding(final MerchantCashCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // The back icon is both stored in a field and clickable, so it is fetched untyped and then
    // cast, and the same reference keeps the listener.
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
  public void unbind() {
    MerchantCashCheckActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removes the listener, which captures the activity, from the back icon.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
