/*
 * Binds the title, the list and the right title text of the inventory screen to the activity's
 * fields. Clicks on the right title and on the back icon both go to the activity's
 * onViewClicked(View), which tells them apart by view id. unbind() nulls the three fields and
 * detaches both listeners, and it may run only once.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MyInventoryActivity_ViewBinding implements Unbinder {
  private MyInventoryActivity target;

  /**
   * Both click views are kept here, not just on the activity, so unbind() can remove their
   * listeners after the fields are nulled.
   */
  private View tvTitleRightView;

  private View ivBackView;

  public MyInventoryActivity_ViewBinding(MyInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInventoryActivity_ViewBinding(final MyInventoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mRvRepertoryList = Utils.findRequiredViewAsType(source, R.id.rv_repertory_list, "field 'mRvRepertoryList'", RecyclerView.class);
    // This view serves as both a field and a click target. It is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // Passes the clicked view through so the activity's switch on view id can pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MyInventoryActivity target = this.target;
    // A cleared target means the bindings were already released, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mRvRepertoryList = null;
    // The activity must not use these views after unbinding, because they are now null.
    target.mTvTitleRight = null;

    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
