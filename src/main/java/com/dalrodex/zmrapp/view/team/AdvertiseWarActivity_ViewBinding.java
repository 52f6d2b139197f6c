/*
 * Binds the AdvertiseWarActivity banner, banner container, tab layout and pager to the activity's
 * fields, and sends back-button clicks to onViewClicked. The back button is not stored in a field.
 * Only its listener is kept, so that unbind can remove it. All lookups are required, and unbind
 * may run once.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class AdvertiseWarActivity_ViewBinding implements Unbinder {
  private AdvertiseWarActivity target;

  private View ivBackView;

  @UiThread
  public AdvertiseWarActivity_ViewBinding(AdvertiseWarActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertiseWarActivity_ViewBinding(final AdvertiseWarActivity target, View source) {
    this.target = target;

    View view;
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.mBannerHomeTop = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'mBannerHomeTop'", BGABanner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The description names only the method, because iv_back has no matching field in the
    // activity.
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
  @CallSuper
  public void unbind() {
    AdvertiseWarActivity target = this.target;
    // Nulling the target first makes a repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBanner = null;
    target.mBannerHomeTop = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener releases the activity that the anonymous class captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
