/*
 * Connects WalletAllWarFragment to its layout: it finds the header row, back arrow, tab layout and
 * view pager by id and assigns them to the fragment's fields. Taps on the back arrow are routed to
 * the fragment's onClick. unbind clears the fields and detaches that listener, and it may be
 * called only once.
 */
package com.dalrodex.zmrapp.view.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class WalletAllWarFragment_ViewBinding implements Unbinder {
  private WalletAllWarFragment target;

  /**
   * The back arrow view is kept separately so unbind can remove its click listener after the
   * fragment's fields are nulled.
   */
  private View ivBackView;

  public WalletAllWarFragment_ViewBinding(final WalletAllWarFragment target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The view is looked up once and used both for the field and for the click hook; the message
    // names both uses for the error it raises.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WalletAllWarFragment target = this.target;
    // A repeated unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.mIvBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listener is removed so the view no longer holds a reference back to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
