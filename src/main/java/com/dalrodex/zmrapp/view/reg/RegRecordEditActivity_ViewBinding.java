/*
 * Connects the activity's annotated view fields and its back-button click to views in a layout,
 * then releases them again. The constructor looks up each id, and each lookup requires that view
 * to exist with the expected type. unbind clears the fields and detaches the click listener, and
 * it is allowed only once per binding.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.NoScrollViewPager;

public class RegRecordEditActivity_ViewBinding implements Unbinder {
  private RegRecordEditActivity target;

  private View ivBackView;

  public RegRecordEditActivity_ViewBinding(RegRecordEditActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public RegRecordEditActivity_ViewBinding(final RegRecordEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.ivIconOne1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_one1, "field 'ivIconOne1'", ImageView.class);
    target.ivIconOne2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_one2, "field 'ivIconOne2'", ImageView.class);
    target.ivIconOne3 = Utils.findRequiredViewAsType(source, R.id.iv_icon_one3, "field 'ivIconOne3'", ImageView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // The back view is kept in a field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops rapid repeated taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegRecordEditActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvTitleOne = null;
    target.ivIconOne1 = null;
    target.ivIconOne2 = null;
    target.ivIconOne3 = null;
    target.tvTitleTwo = null;
    target.viewPager = null;

    // The listener is removed so the view no longer calls back into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
