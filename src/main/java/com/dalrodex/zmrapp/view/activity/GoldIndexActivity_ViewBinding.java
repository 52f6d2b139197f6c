/*
 * Butter Knife binder for GoldIndexActivity. The constructor looks up the title, the divider line,
 * the banner container, the banner and the grid in the given root and assigns them to the
 * activity's fields. It also wires the back arrow through a debouncing listener to onViewClicked.
 * unbind nulls all five fields, detaches the listener and throws if called again.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dalrodex.zmrapp.R;

public class GoldIndexActivity_ViewBinding implements Unbinder {
  private GoldIndexActivity target;

  private View ivBackView;

  public GoldIndexActivity_ViewBinding(GoldIndexActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GoldIndexActivity_ViewBinding(GoldIndexActivity target, View source) {
    this.target = target;

    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    // The divider field is a plain View, so findRequiredView is used without a type check.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    // Throws if banner_home_top is missing or is not a BGABanner, naming the field in the message.
    target.mBannerHomeTop = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'mBannerHomeTop'", BGABanner.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The reference is kept only so unbind can clear the click listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoldIndexActivity target = this.target;
    // target is nulled after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.viewLineBottom = null;
    target.llBanner = null;
    target.mBannerHomeTop = null;
    target.rvList = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
