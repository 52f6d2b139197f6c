/*
 * Connects SnUnbindActivity to its layout. It looks up each annotated view in the given root,
 * casts it into the matching activity field, and gives seven clickable views debouncing listeners
 * that all call onViewClicked. References to those seven views are kept so that unbind can detach
 * their listeners. unbind then clears the activity's view fields and its own references. The
 * object is meant to be bound once and unbound once, and a second unbind throws.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

/**
 * 机具解绑
 */

public class SnUnbindActivity_ViewBinding implements Unbinder {
  /**
   * This field being null marks the binding as already cleared; unbind checks it.
   */
  private SnUnbindActivity target;

  /**
   * These hold the views that received click listeners, so unbind can remove those listeners even
   * after the activity fields are cleared.
   */
  private View ivBackView;
  private View tvTitleRightView;
  private View rbVerificationCodeView;
  private View tvConfirmView;
  private View tvLookSnView;
  private View ivScanView;
  private View llSelectTypeView;

  public SnUnbindActivity_ViewBinding(SnUnbindActivity target) {
    // With no root given, the window's decor view is used, so every id is looked up across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SnUnbindActivity_ViewBinding(final SnUnbindActivity target, View source) {
    this.target = target;

    // Each descriptive string names the field or method being bound, so a missing or mistyped view
    // can be reported against it.
    target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
    // The view is fetched untyped first so the same reference can both be cast into the field and
    // receive the click listener.
    View backView = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(backView, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = backView;
    // DebouncingOnClickListener suppresses a repeated click that arrives before the previous one
    // has been handled, which keeps a double tap from posting a request twice.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    View titleRightView = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(titleRightView, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightView = titleRightView;
    titleRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View verificationView = Utils.findRequiredView(source, R.id.rb_verification_code, "field 'rb_verification_code' and method 'onViewClicked'");
    target.rb_verification_code = Utils.castView(verificationView, R.id.rb_verification_code, "field 'rb_verification_code'", QMUIRoundButton.class);
    rbVerificationCodeView = verificationView;
    verificationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvDescNumber = Utils.findRequiredViewAsType(source, R.id.tv_desc_number, "field 'tvDescNumber'", TextView.class);
    View confirmView = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(confirmView, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = confirmView;
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // The look-SN, scan and select-type views have no activity field; they are bound only for
    // their click handler.
    View lookSnView = Utils.findRequiredView(source, R.id.tv_look_sn, "method 'onViewClicked'");
    tvLookSnView = lookSnView;
    lookSnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View scanView = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = scanView;
    scanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View selectTypeView = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onViewClicked'");
    llSelectTypeView = selectTypeView;
    selectTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SnUnbindActivity target = this.target;
    // Calling unbind a second time fails here instead of silently detaching listeners that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any late callback in the activity, such as a TimeCount tick,
    // must check for null before using a view.
    target.mRlTopParent = null;
    target.mIvBack = null;
    target.mTvTopTitle = null;
    target.mTvTitleRight = null;
    target.etSearch = null;
    target.mTvSelectType = null;
    target.llCode = null;
    target.etCode = null;
    target.rb_verification_code = null;
    target.etDesc = null;
    target.tvDescNumber = null;
    target.tvConfirm = null;

    // Removing each listener drops its reference back to the activity before the local view
    // reference is cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    rbVerificationCodeView.setOnClickListener(null);
    rbVerificationCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvLookSnView.setOnClickListener(null);
    tvLookSnView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
  }
}
