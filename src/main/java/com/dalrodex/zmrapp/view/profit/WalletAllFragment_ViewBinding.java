/*
 * ButterKnife binding for WalletAllFragment. Unlike the activity bindings, there is no
 * single-argument constructor, so the caller must pass the fragment's root view. The binding
 * assigns the top bar, back button, tab layout and pager into the fragment, and sends back-button
 * taps to onClick through a DebouncingOnClickListener. unbind nulls those fields and detaches the
 * listener, and it can run once only.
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

public class WalletAllFragment_ViewBinding implements Unbinder {
  private WalletAllFragment target;

  private View ivBackView;

  public WalletAllFragment_ViewBinding(final WalletAllFragment target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // iv_back serves as both a field and a click target. It is found once here and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView fails with the quoted field name if the view under iv_back is not an ImageView.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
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
    WalletAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.mIvBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener drops the reference from the back view to the fragment, along with
    // the nulled fields.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
