/*
 * Looks up the tab strip and ViewPager by id in the inflated layout, casts them into
 * MyorderFragment's fields, and clears them again on unbind.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class MyorderFragment_ViewBinding implements Unbinder {
  private MyorderFragment target;

  public MyorderFragment_ViewBinding(MyorderFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyorderFragment target = this.target;
    // A second unbind fails fast, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
