/*
 * Wires ZmrSnScan2Activity's annotated fields and its back-button click for ButterKnife.bind. It
 * looks views up in the given root, or in the window's decor view for the one-argument
 * constructor. The required-view lookups throw if an id is missing from the layout or has the
 * wrong type.
 */
package com.dalrodex.zmrapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ZmrSnScan2Activity_ViewBinding implements Unbinder {
  private ZmrSnScan2Activity target;

  private View ivBackView;

  @UiThread
  public ZmrSnScan2Activity_ViewBinding(ZmrSnScan2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZmrSnScan2Activity_ViewBinding(final ZmrSnScan2Activity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mIvFlashlight = Utils.findRequiredViewAsType(source, R.id.ivFlashlight, "field 'mIvFlashlight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks posted before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZmrSnScan2Activity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mIvFlashlight = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
