/*
 * Binds the views of RefundDetailShowActivity's layout into its fields and wires the back button
 * to its onClick handler, following ButterKnife's Unbinder contract. The constructor looks up each
 * id under the given root view. If a required view is missing or has the wrong type, it fails at
 * once; otherwise it assigns the view straight into the activity's field. unbind later nulls those
 * same fields and detaches the listener. The binder keeps the target and the back view between the
 * two calls, and the null target lets unbind run only once.
 */
package com.dalrodex.zmrapp.view.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class RefundDetailShowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here is how a second unbind call is detected.
   */
  private RefundDetailShowActivity target;

  /**
   * Kept only so unbind can remove the click listener set below. The activity's own ivBack field
   * is nulled separately.
   */
  private View ivBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view, or the required lookups throw.
   */
  public RefundDetailShowActivity_ViewBinding(RefundDetailShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailShowActivity_ViewBinding(final RefundDetailShowActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so the error for a missing view says
    // what needed it. findRequiredView throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the field name if it is
    // not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity's onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // Every remaining view is required: a missing id or a wrong type throws IllegalStateException
    // here, before the activity uses any field.
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_title, "field 'tvOneTitle'", TextView.class);
    target.tvOneTime = Utils.findRequiredViewAsType(source, R.id.tv_one_time, "field 'tvOneTime'", TextView.class);
    // viewOne and viewTwo are bound as plain View with no cast, so any view type under these ids
    // is accepted.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_title, "field 'tvTwoTitle'", TextView.class);
    target.tvTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_two_time, "field 'tvTwoTime'", TextView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_three_title, "field 'tvThreeTitle'", TextView.class);
    target.tvThreeTime = Utils.findRequiredViewAsType(source, R.id.tv_three_time, "field 'tvThreeTime'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.cvAddress = Utils.findRequiredViewAsType(source, R.id.cv_address, "field 'cvAddress'", CardView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.llExpressOne = Utils.findRequiredViewAsType(source, R.id.ll_express_one, "field 'llExpressOne'", LinearLayout.class);
    target.tvExpressOne = Utils.findRequiredViewAsType(source, R.id.tv_express_one, "field 'tvExpressOne'", TextView.class);
    target.llExpressOneNo = Utils.findRequiredViewAsType(source, R.id.ll_express_one_no, "field 'llExpressOneNo'", LinearLayout.class);
    target.tvExpressOneNo = Utils.findRequiredViewAsType(source, R.id.tv_express_one_no, "field 'tvExpressOneNo'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.tvProblemTwo = Utils.findRequiredViewAsType(source, R.id.tv_problem_two, "field 'tvProblemTwo'", TextView.class);
    target.tvUpPic = Utils.findRequiredViewAsType(source, R.id.tv_up_pic, "field 'tvUpPic'", TextView.class);
    target.rvUpPic = Utils.findRequiredViewAsType(source, R.id.rv_up_pic, "field 'rvUpPic'", RecyclerView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundDetailShowActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder stops referencing the activity.
    this.target = null;

    // Nulls each field set in the constructor, in the same order, so the activity no longer holds
    // its view tree after unbind.
    target.ivBack = null;
    target.ivOne = null;
    target.tvOneTitle = null;
    target.tvOneTime = null;
    target.viewOne = null;
    target.ivTwo = null;
    target.tvTwoTitle = null;
    target.tvTwoTime = null;
    target.viewTwo = null;
    target.ivThree = null;
    target.tvThreeTitle = null;
    target.tvThreeTime = null;
    target.tvId = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.cvAddress = null;
    target.tvExpress = null;
    target.llExpressOne = null;
    target.tvExpressOne = null;
    target.llExpressOneNo = null;
    target.tvExpressOneNo = null;
    target.tvSn = null;
    target.tvMethod = null;
    target.tvProblemTwo = null;
    target.tvUpPic = null;
    target.rvUpPic = null;
    target.tvDescTitle = null;
    target.tvDesc = null;

    // Removing the listener drops the view's reference to the anonymous class, which captures
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
