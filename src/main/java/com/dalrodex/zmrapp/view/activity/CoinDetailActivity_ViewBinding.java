/*
 * Wires the views of a CoinDetailActivity layout into the activity's fields and routes back-arrow
 * clicks to its onViewClicked method, in ButterKnife's binding style. The constructor looks up
 * each view by id under a source view and fails at once when one is missing or has the wrong type.
 * It keeps the back view so that view's listener can be detached later. unbind reverses the work
 * by nulling every field it set and clearing that listener, and it may run only once per binding.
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

public class CoinDetailActivity_ViewBinding implements Unbinder {
  private CoinDetailActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be in
   * place when this runs or the required lookups below fail.
   */
  public CoinDetailActivity_ViewBinding(CoinDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoinDetailActivity_ViewBinding(final CoinDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field from the quoted
    // description, if the id is absent under source or the view is not of the given class.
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
    target.tvOneDate = Utils.findRequiredViewAsType(source, R.id.tv_one_date, "field 'tvOneDate'", TextView.class);
    target.tvTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_title, "field 'tvTwoTitle'", TextView.class);
    target.tvTwoDate = Utils.findRequiredViewAsType(source, R.id.tv_two_date, "field 'tvTwoDate'", TextView.class);
    target.tvThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_three_title, "field 'tvThreeTitle'", TextView.class);
    target.tvThreeDate = Utils.findRequiredViewAsType(source, R.id.tv_three_date, "field 'tvThreeDate'", TextView.class);
    target.tvPhaze = Utils.findRequiredViewAsType(source, R.id.tv_phaze, "field 'tvPhaze'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The back view is held in ivBackView rather than on the target because unbind needs it to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been processed, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoinDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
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
    target.tvOneDate = null;
    target.tvTwoTitle = null;
    target.tvTwoDate = null;
    target.tvThreeTitle = null;
    target.tvThreeDate = null;
    target.tvPhaze = null;
    target.rvList = null;

    // Clearing the listener drops the anonymous listener, which holds the activity through the
    // captured final constructor parameter.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
