/*
 * ButterKnife binding for ImgLookActivity. The constructor assigns the title and image views into
 * the activity and routes iv_back taps to onClick through a DebouncingOnClickListener. unbind
 * nulls the fields and removes the listener, and a second unbind throws.
 */
package com.dalrodex.zmrapp.view.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ImgLookActivity_ViewBinding implements Unbinder {
  private ImgLookActivity target;

  private View ivBackView;

  /**
   * Without an explicit root, the lookups search the window's decor view.
   */
  public ImgLookActivity_ViewBinding(ImgLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImgLookActivity_ViewBinding(final ImgLookActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // The back view has no field of its own in the activity. It is looked up only to attach the
    // click handler, and kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImgLookActivity target = this.target;
    // Clearing target on the first unbind makes a repeated call fail here instead of acting on
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivImg = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
