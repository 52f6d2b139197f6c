/*
 * Binds the views of CoinDetailTwoActivity's layout to its @BindView fields and sends back-arrow
 * clicks to onViewClicked, in ButterKnife's style. The fields set here match the activity's
 * declared bindings one for one, and unbind nulls the same set. Adding or removing a binding in
 * the activity therefore needs a matching line in both places. The back view is kept so its
 * listener can be removed on unbind, which may run only once.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class CoinDetailTwoActivity_ViewBinding implements Unbinder {
  private CoinDetailTwoActivity target;

  private View ivBackView;

  public CoinDetailTwoActivity_ViewBinding(CoinDetailTwoActivity target) {
    // Looks views up under the window's decor view, so the layout must already be attached when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CoinDetailTwoActivity_ViewBinding(final CoinDetailTwoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw IllegalStateException
    // carrying the quoted field description.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDay = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rvDay'", RecyclerView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_title, "field 'tvOneTitle'", TextView.class);
    target.tvTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_title, "field 'tvTwoTitle'", TextView.class);
    target.tvThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_three_title, "field 'tvThreeTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // processed, so finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoinDetailTwoActivity target = this.target;
    // Calling unbind again after target was cleared throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.ivTitleRight = null;
    target.viewLineBottom = null;
    target.tvTitle = null;
    target.rvDay = null;
    target.ivOne = null;
    target.viewOne = null;
    target.ivTwo = null;
    target.viewTwo = null;
    target.ivThree = null;
    target.tvOneTitle = null;
    target.tvTwoTitle = null;
    target.tvThreeTitle = null;
    target.rvList = null;

    // Detaching the listener drops its captured reference to the activity before the stored view
    // is released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
