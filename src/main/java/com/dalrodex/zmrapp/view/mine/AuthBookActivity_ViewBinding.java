/*
 * Binds the title text and image view of the authorization certificate screen to the activity's
 * fields. It wires the back icon to the activity's no-argument onViewClicked(). unbind() nulls
 * those fields and removes the back listener, and it throws if called a second time.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class AuthBookActivity_ViewBinding implements Unbinder {
  private AuthBookActivity target;

  /**
   * Held only so that unbind() can detach the back icon's listener.
   */
  private View ivBackView;

  public AuthBookActivity_ViewBinding(AuthBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthBookActivity_ViewBinding(final AuthBookActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mImageView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
