/*
 * Binds the views of the RefundDetailActivity layout into that activity's fields and sends clicks
 * on five of them (back icon, address card, express check view, save and confirm buttons) to the
 * activity's single onClick method. The constructor looks up each id under a source root, casts
 * the view to the field's declared type, and keeps its own reference to every clickable view.
 * unbind clears all the activity fields, then detaches the five listeners through those kept
 * references. It can run only once, because target is set to null at its start.
 */
package com.dalrodex.zmrapp.view.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null here is the marker that the bindings were already
   * cleared.
   */
  private RefundDetailActivity target;

  /**
   * These five references are kept apart from the activity's fields so unbind can still reach each
   * view after it has nulled those fields.
   */
  private View ivBackView;

  private View cvAddressView;

  private View viewExpressCheckView;

  private View rbSaveView;

  private View rbConfirmView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // The window's decor view is the lookup root, so every id is searched across the whole window.
    // The activity's content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text goes into the error
    // message. castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views reach the same target.onClick, which must tell them apart by
        // v.getId().
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_address, "field 'cvAddress' and method 'onClick'");
    target.cvAddress = Utils.castView(view, R.id.cv_address, "field 'cvAddress'", CardView.class);
    cvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.etExpressOne = Utils.findRequiredViewAsType(source, R.id.et_express_one, "field 'etExpressOne'", EditText.class);
    target.etExpressOneNo = Utils.findRequiredViewAsType(source, R.id.et_express_one_no, "field 'etExpressOneNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_express_check, "field 'viewExpressCheck' and method 'onClick'");
    // The field is a plain View, so the view is stored without a cast.
    target.viewExpressCheck = view;
    viewExpressCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.tvProblemTwo = Utils.findRequiredViewAsType(source, R.id.tv_problem_two, "field 'tvProblemTwo'", TextView.class);
    target.tvUpPic = Utils.findRequiredViewAsType(source, R.id.tv_up_pic, "field 'tvUpPic'", TextView.class);
    target.rvUpPic = Utils.findRequiredViewAsType(source, R.id.rv_up_pic, "field 'rvUpPic'", RecyclerView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_save, "field 'rbSave' and method 'onClick'");
    target.rbSave = Utils.castView(view, R.id.rb_save, "field 'rbSave'", QMUIRoundButton.class);
    rbSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onClick'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second call throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.cvAddress = null;
    target.tvExpress = null;
    target.etExpressOne = null;
    target.etExpressOneNo = null;
    target.viewExpressCheck = null;
    target.tvSn = null;
    target.tvMethod = null;
    target.tvProblemTwo = null;
    target.tvUpPic = null;
    target.rvUpPic = null;
    target.tvDescTitle = null;
    target.tvDesc = null;
    target.rbSave = null;
    target.rbConfirm = null;

    // Each listener is removed through the kept reference because target's fields are already null
    // at this point. This also lets go of the anonymous listeners that capture the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cvAddressView.setOnClickListener(null);
    cvAddressView = null;
    viewExpressCheckView.setOnClickListener(null);
    viewExpressCheckView = null;
    rbSaveView.setOnClickListener(null);
    rbSaveView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
  }
}
