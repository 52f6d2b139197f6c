/*
 * Binds a MachineBindListActivity's tab layout and view pager into its fields, and sends back-icon
 * clicks to its onClick method. It keeps the back view so unbind can remove that listener. unbind
 * clears the fields and throws if called a second time.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class MachineBindListActivity_ViewBinding implements Unbinder {
  private MachineBindListActivity target;

  private View ivBackView;

  public MachineBindListActivity_ViewBinding(MachineBindListActivity target) {
    // The decor view is used as the root, so the activity's content must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public MachineBindListActivity_ViewBinding(final MachineBindListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MachineBindListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops its reference to the activity, which the back view would
    // otherwise still hold.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
