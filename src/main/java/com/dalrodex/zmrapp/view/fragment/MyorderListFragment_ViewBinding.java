/*
 * Binds MyorderListFragment's tab strip and order ViewPager from the layout by id and releases
 * both references when unbind is called.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class MyorderListFragment_ViewBinding implements Unbinder {
  private MyorderListFragment target;

  public MyorderListFragment_ViewBinding(MyorderListFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mVpOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyorderListFragment target = this.target;
    // A null target means unbind already ran; throwing here keeps a second release from going
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mVpOrder = null;
  }
}
