/*
 * Connects FireDetailTwoActivity's fields and its click handler to the layout's views. The
 * constructor finds and casts each id and stores it on the activity. It also gives iv_back and
 * tv_old listeners that both call the activity's single onClick, which tells them apart by id.
 * unbind nulls the fields and removes both listeners.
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

public class FireDetailTwoActivity_ViewBinding implements Unbinder {
  private FireDetailTwoActivity target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View ivBackView;

  private View tvOldView;

  public FireDetailTwoActivity_ViewBinding(FireDetailTwoActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  public FireDetailTwoActivity_ViewBinding(final FireDetailTwoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the field and the onClick method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper drops a quick repeated tap instead of calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_old, "field 'tvOld' and method 'onClick'");
    target.tvOld = Utils.castView(view, R.id.tv_old, "field 'tvOld'", TextView.class);
    tvOldView = view;
    // Same target method as iv_back; onClick's switch on the view id decides which action runs.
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
    FireDetailTwoActivity target = this.target;
    // A second call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvOld = null;
    target.ivPic = null;
    target.tvDate = null;
    target.rvList = null;

    // The listeners capture the activity, so removing them keeps the views from holding it
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOldView.setOnClickListener(null);
    tvOldView = null;
  }
}
