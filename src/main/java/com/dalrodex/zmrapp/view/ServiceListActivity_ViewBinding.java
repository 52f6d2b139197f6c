/*
 * Binds ServiceListActivity's view fields to the views in its layout and routes clicks on the back
 * arrow to onViewClicked. The one-argument constructor searches the activity window's decor view.
 * Each id must be present in the layout, or Butter Knife fails with an exception naming the field.
 * unbind reverses all of this, and it may run only once.
 */
package com.dalrodex.zmrapp.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ServiceListActivity_ViewBinding implements Unbinder {
  private ServiceListActivity target;

  /**
   * Kept only so that unbind can remove the click listener from it.
   */
  private View ivBlackView;

  public ServiceListActivity_ViewBinding(ServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceListActivity_ViewBinding(final ServiceListActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error thrown when the id is absent, naming both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'mIvBlack' and method 'onViewClicked'");
    target.mIvBlack = Utils.castView(view, R.id.iv_black, "field 'mIvBlack'", ImageView.class);
    ivBlackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
    target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'mEtSearchContent'", EditText.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mRlServiceList = Utils.findRequiredViewAsType(source, R.id.rl_service_list, "field 'mRlServiceList'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceListActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mSearchIcon = null;
    target.mEtSearchContent = null;
    target.mRlSearch = null;
    target.mRlServiceList = null;
    target.mTvTitle = null;

    // Removing the listener releases its captured reference to the activity.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
  }
}
