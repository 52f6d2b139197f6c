/*
 * Binds ExploreActivity's back button, title and list fields from a root view, which defaults to
 * the activity window's decor view. Back-button clicks go through a debouncing listener to
 * onViewClicked. Every id is required, so a missing view fails at bind time with an error naming
 * the field.
 */
package com.dalrodex.zmrapp.view.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ExploreActivity_ViewBinding implements Unbinder {
  private ExploreActivity target;

  private View ivBackView;

  public ExploreActivity_ViewBinding(ExploreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExploreActivity_ViewBinding(final ExploreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The back view is kept separately so unbind can remove its listener after the field is
    // nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExploreActivity target = this.target;
    // Calling unbind again throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTopTitle = null;
    target.rvList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
