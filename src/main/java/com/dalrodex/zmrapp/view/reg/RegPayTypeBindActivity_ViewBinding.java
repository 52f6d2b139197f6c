/*
 * Binds the pay-type activity's five display views to its fields and routes clicks on the back
 * icon to onViewClicked. unbind clears the fields and the listener, and may run only once.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class RegPayTypeBindActivity_ViewBinding implements Unbinder {
  private RegPayTypeBindActivity target;

  private View ivBackView;

  /**
   * Looks up views under the window's decor view, so the content view must already be set when
   * this constructor runs; otherwise the required lookups throw.
   */
  public RegPayTypeBindActivity_ViewBinding(RegPayTypeBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegPayTypeBindActivity_ViewBinding(final RegPayTypeBindActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted string names the field in that error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    // Bound only for its click. It has no activity field, so ivBackView is what lets unbind
    // detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    RegPayTypeBindActivity target = this.target;
    // A second call finds the null that the next line sets, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvZfb = null;
    target.ivZfb = null;
    target.tvWx = null;
    target.ivWx = null;

    // Clearing the listener drops its captured target, so the back view no longer keeps the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
