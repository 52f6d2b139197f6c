/*
 * Connects FireHomeActivity's fields and back-button handler to its layout. The constructor finds
 * and casts each id and stores it on the activity, and unbind clears them again. Only iv_back gets
 * a listener here; the activity itself sets the listeners on tv_title_right and rl_confirm once a
 * reply arrives.
 */
package com.dalrodex.zmrapp.view.fire;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class FireHomeActivity_ViewBinding implements Unbinder {
  private FireHomeActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been nulled.
   */
  private View ivBackView;

  public FireHomeActivity_ViewBinding(FireHomeActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  public FireHomeActivity_ViewBinding(final FireHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the field and the onClick method that depend on
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the id is missing or the view is not of the requested type.
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FireHomeActivity target = this.target;
    // A second call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mTvTitleRight = null;
    target.ivPic = null;
    target.rlConfirm = null;

    // The listener captures the activity, so removing it keeps the view from holding the activity
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
