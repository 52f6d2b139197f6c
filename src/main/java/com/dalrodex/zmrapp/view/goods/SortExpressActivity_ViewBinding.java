/*
 * Connects SortExpressActivity's annotated fields and its click handler to the views of its
 * layout. The two-argument constructor looks up each view by id, assigns the eight fields, and
 * attaches four click listeners (back, confirm, copy, scan) that all forward to onViewClicked.
 * unbind undoes this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class SortExpressActivity_ViewBinding implements Unbinder {
  private SortExpressActivity target;

  private View mIvBackView;

  private View mTvConfirmView;

  private View mIvCopyView;

  private View mIvScanView;

  public SortExpressActivity_ViewBinding(SortExpressActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // window or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SortExpressActivity_ViewBinding(final SortExpressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, and castView throws
    // when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    target.mTvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'mTvReceiverPhone'", TextView.class);
    target.mTvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'mTvReceiverAddress'", TextView.class);
    target.mEtExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'mEtExpressNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    // A debouncing listener suppresses rapid repeat clicks, which keeps a quick double tap on
    // confirm from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Copy and scan have no field on the activity, so only the view is kept here for unbind to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    mIvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    mIvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SortExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above.
    this.target = null;

    target.mIvBack = null;
    target.mTvTopTitle = null;
    target.mRlTopParent = null;
    target.mTvReceiver = null;
    target.mTvReceiverPhone = null;
    target.mTvReceiverAddress = null;
    target.mEtExpressNo = null;
    target.mTvConfirm = null;

    // Removing the listeners drops the anonymous classes that still hold a reference to the
    // activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
    mIvCopyView.setOnClickListener(null);
    mIvCopyView = null;
    mIvScanView.setOnClickListener(null);
    mIvScanView = null;
  }
}
