/*
 * Binds SnScanTwoActivity's title and flashlight fields and routes clicks on the back view to
 * onViewClicked. unbind clears both fields and removes that listener. The back view is held only
 * by this binder, not by any field on the activity.
 */
package com.dalrodex.zmrapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class SnScanTwoActivity_ViewBinding implements Unbinder {
  private SnScanTwoActivity target;

  private View ivBackView;

  public SnScanTwoActivity_ViewBinding(SnScanTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SnScanTwoActivity_ViewBinding(final SnScanTwoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mIvFlashlight = Utils.findRequiredViewAsType(source, R.id.ivFlashlight, "field 'mIvFlashlight'", ImageView.class);
    // The back view must exist in the layout, but it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SnScanTwoActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mIvFlashlight = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
