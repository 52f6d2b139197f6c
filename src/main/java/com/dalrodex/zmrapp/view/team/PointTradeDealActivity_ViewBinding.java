/*
 * Wires a PointTradeDealActivity to its layout with ButterKnife: the constructor looks up eight
 * views by id, stores them in the activity's fields, and attaches click listeners to the
 * box-choice image and the back button. Both listeners call the same onViewClicked, so that method
 * has to tell the two apart by view id. unbind undoes all of this, can run only once, and leaves
 * the activity's view fields null, so nothing may touch them afterwards.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class PointTradeDealActivity_ViewBinding implements Unbinder {
  private PointTradeDealActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them; iv_back has no field in the
   * activity, so ivBackView is the only reference to it here.
   */
  private View boxChoiceView;
  private View ivBackView;

  public PointTradeDealActivity_ViewBinding(PointTradeDealActivity target) {
    // Searches the window's decor view, so the content view must already be set; a missing or
    // wrongly typed id throws an exception whose message names the field description.
    this(target, target.getWindow().getDecorView());
  }

  public PointTradeDealActivity_ViewBinding(final PointTradeDealActivity target, View source) {
    this.target = target;

    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvCommonList'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // The box-choice view is found untyped first, so one reference serves as the activity field,
    // the listener owner and the value saved for unbind.
    View view = Utils.findRequiredView(source, R.id.iv_box_choice, "field 'ivBoxChoice' and method 'onViewClicked'");
    target.ivBoxChoice = Utils.castView(view, R.id.iv_box_choice, "field 'ivBoxChoice'", ImageView.class);
    boxChoiceView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PointTradeDealActivity target = this.target;
    // target is nulled before any field is cleared, so a second unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.tvNumber = null;
    target.etSearch = null;
    target.rvCommonList = null;
    target.llAll = null;
    target.ivBoxChoice = null;
    target.tvTotalPrice = null;
    target.tvSubmit = null;

    boxChoiceView.setOnClickListener(null);
    boxChoiceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
