/*
 * Binds RepertorySortingListActivity's views and clicks. iv_back and tv_title_right serve as both
 * fields and click targets, so each is looked up once, cast to its field type and given a
 * debounced listener that calls onViewClicked. The tab layout and pager are only looked up and
 * typed. unbind nulls all four fields and removes both listeners, and a second call throws.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class RepertorySortingListActivity_ViewBinding implements Unbinder {
  private RepertorySortingListActivity target;

  private View ivBackView;

  private View tvTitleRightView;

  public RepertorySortingListActivity_ViewBinding(RepertorySortingListActivity target) {
    // Searches the activity's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RepertorySortingListActivity_ViewBinding(final RepertorySortingListActivity target,
      View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click binding; the message names both so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handling, so a typed lookup is enough.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RepertorySortingListActivity target = this.target;
    // target is nulled next, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitleRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed from the kept references because the activity's fields were already
    // nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
