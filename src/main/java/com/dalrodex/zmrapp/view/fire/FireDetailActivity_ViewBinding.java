/*
 * Connects FireDetailActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each id, casts the view and stores it on the activity, and unbind
 * clears them again. Only iv_back gets a listener, which forwards to the activity's onClick.
 */
package com.dalrodex.zmrapp.view.fire;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class FireDetailActivity_ViewBinding implements Unbinder {
  private FireDetailActivity target;

  /**
   * Kept so unbind can still reach the view and remove its listener after the activity's field has
   * been cleared.
   */
  private View ivBackView;

  public FireDetailActivity_ViewBinding(FireDetailActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  public FireDetailActivity_ViewBinding(final FireDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names both the field and the onClick method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FireDetailActivity target = this.target;
    // A second call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivPic = null;
    target.tvDate = null;
    target.rvList = null;

    // The listener captures the activity, so removing it keeps the view from holding the activity
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
