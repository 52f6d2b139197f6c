/*
 * Binds ServiceUnverifyListActivity's six view fields by id under a root view and routes back-icon
 * clicks to the activity's onClick through a debounced listener. The back view is kept here so
 * unbind can remove that listener after the activity's fields are nulled. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ServiceUnverifyListActivity_ViewBinding implements Unbinder {
  private ServiceUnverifyListActivity target;

  /**
   * Kept because unbind nulls target.ivBack before it detaches this view's listener.
   */
  private View ivBackView;

  public ServiceUnverifyListActivity_ViewBinding(ServiceUnverifyListActivity target) {
    // Binds against the window's decor view; the content view must already be set or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceUnverifyListActivity_ViewBinding(final ServiceUnverifyListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Found as a plain View because the activity field is declared as View, so no cast is needed.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind fail the null check.
    ServiceUnverifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.viewLineBottom = null;
    target.llNumber = null;
    target.tvNumber = null;
    target.rvCommonList = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
