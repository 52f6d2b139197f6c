/*
 * Binds the title, total text, refresh layout and list of the inventory detail screen to the
 * activity's fields. Clicks on the back icon and on the right title view both go to the activity's
 * onViewClicked(View). The right title view is bound only for clicks and is not stored on the
 * activity. unbind() nulls the four fields and detaches both listeners, and a second call throws.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class MyRepertoryActivity_ViewBinding implements Unbinder {
  private MyRepertoryActivity target;

  /**
   * Both click views live only in this object, so unbind() is the one place that can detach their
   * listeners.
   */
  private View ivBackView;

  private View tvTitleRightView;

  public MyRepertoryActivity_ViewBinding(MyRepertoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRepertoryActivity_ViewBinding(final MyRepertoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    // Looked up as SmartRefreshLayout because the activity sets the refresh listeners on this
    // field in initViews.
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvRepertoryList = Utils.findRequiredViewAsType(source, R.id.rv_repertory_list, "field 'mRvRepertoryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click target is bound here, with no field, which matches the activity's @OnClick
    // list.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRepertoryActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mTvTotalNum = null;
    target.mSrlRefresh = null;
    target.mRvRepertoryList = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
