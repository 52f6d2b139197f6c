/*
 * Connects SnSortDetailActivity's annotated fields to the views under a given root and routes
 * clicks on six of them to onViewClicked. The constructor looks up each id, and Utils throws if a
 * required view is missing or has a different type. It keeps the clickable views so that unbind
 * can detach their listeners later. unbind clears every bound field on the activity and then those
 * listeners, and it may run only once.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class SnSortDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private SnSortDetailActivity target;

  /**
   * Each clickable view is held here as well as on the activity, so that unbind can still remove
   * its listener after the activity's field has been nulled.
   */
  private View ivBackView;

  private View tvCopyView;

  private View ivScanView;

  private View rlChoiceBoxView;

  private View rlChoiceSnView;

  private View tvConfirmView;

  public SnSortDetailActivity_ViewBinding(SnSortDetailActivity target) {
    // Binds against the window's decor view, so every id is searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public SnSortDetailActivity_ViewBinding(final SnSortDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views that have a click handler are found untyped, cast, stored, and then given a debounced
    // listener. That listener forwards the clicked view to onViewClicked, which switches on its
    // id. The same four steps repeat for tv_copy, iv_scan, rl_choice_box, rl_choice_sn and
    // tv_confirm.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call. A missing or
    // wrongly typed view throws, and the quoted field description names it in the error.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'mTvReceiverPhone'", TextView.class);
    target.mTvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'mTvReceiverAddress'", TextView.class);
    target.mTvSortingNumText = Utils.findRequiredViewAsType(source, R.id.tv_sorting_num_text, "field 'mTvSortingNumText'", TextView.class);
    target.mTvSortingNum = Utils.findRequiredViewAsType(source, R.id.tv_sorting_num, "field 'mTvSortingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRepetory = Utils.findRequiredViewAsType(source, R.id.tv_repetory, "field 'mTvRepetory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choice_box, "field 'mRlChoiceBox' and method 'onViewClicked'");
    target.mRlChoiceBox = Utils.castView(view, R.id.rl_choice_box, "field 'mRlChoiceBox'", RelativeLayout.class);
    rlChoiceBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choice_sn, "field 'mRlChoiceSn' and method 'onViewClicked'");
    target.mRlChoiceSn = Utils.castView(view, R.id.rl_choice_sn, "field 'mRlChoiceSn'", RelativeLayout.class);
    rlChoiceSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSnTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_sn_total_num, "field 'mTvSnTotalNum'", TextView.class);
    target.mTvSnSurplusNum = Utils.findRequiredViewAsType(source, R.id.tv_sn_surplus_num, "field 'mTvSnSurplusNum'", TextView.class);
    target.mTvAddSnType = Utils.findRequiredViewAsType(source, R.id.tv_add_sn_type, "field 'mTvAddSnType'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent of the others, so binding mLlReceiver last makes no difference.
    target.mLlReceiver = Utils.findRequiredViewAsType(source, R.id.ll_receiver, "field 'mLlReceiver'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SnSortDetailActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once they are no longer
    // needed.
    target.mIvBack = null;
    target.mTvTopTitle = null;
    target.mRlTopParent = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvReceiver = null;
    target.mTvCopy = null;
    target.mTvReceiverPhone = null;
    target.mTvReceiverAddress = null;
    target.mTvSortingNumText = null;
    target.mTvSortingNum = null;
    target.mIvScan = null;
    target.mTvRepetory = null;
    target.mRlChoiceBox = null;
    target.mRlChoiceSn = null;
    target.mTvSnTotalNum = null;
    target.mTvSnSurplusNum = null;
    target.mTvAddSnType = null;
    target.mRvList = null;
    target.mTvConfirm = null;
    target.mLlReceiver = null;

    // The listeners are removed too, so the views stop holding anonymous listeners that capture
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rlChoiceBoxView.setOnClickListener(null);
    rlChoiceBoxView = null;
    rlChoiceSnView.setOnClickListener(null);
    rlChoiceSnView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
