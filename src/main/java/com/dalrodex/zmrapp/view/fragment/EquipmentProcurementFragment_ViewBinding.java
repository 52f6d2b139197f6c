/*
 * Connects the procurement fragment to its layout. The constructor looks up four required views by
 * id and assigns them to the fragment's fields. It also attaches debounced click listeners to the
 * back and orders views, both forwarding to the fragment's onClick. The two clicked views are kept
 * in fields so unbind can detach their listeners before dropping the references.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class EquipmentProcurementFragment_ViewBinding implements Unbinder {
  private EquipmentProcurementFragment target;

  private View ivBackView;

  /**
   * The orders view is bound for its click only and has no matching fragment field, so this is the
   * only reference to it.
   */
  private View tvDdView;

  public EquipmentProcurementFragment_ViewBinding(final EquipmentProcurementFragment target,
      View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // iv_back is found once and used both as the mIvBack field and as a click source, which is why
    // castView follows findRequiredView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_dd, "method 'onClick'");
    tvDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentProcurementFragment target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.mIvBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDdView.setOnClickListener(null);
    tvDdView = null;
  }
}
