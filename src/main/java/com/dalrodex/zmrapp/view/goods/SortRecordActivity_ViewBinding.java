/*
 * Connects SortRecordActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each view by id in the source view and assigns it to the activity field. It
 * also registers a DebouncingOnClickListener on the four clickable views, and each one forwards to
 * onViewClicked. unbind clears those fields and listeners; it works once, and a second call throws
 * IllegalStateException.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class SortRecordActivity_ViewBinding implements Unbinder {
  private SortRecordActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners. ll_select_type has no
   * activity field, so this is its only reference.
   */
  private View ivScanView;
  private View ivBackView;
  private View tvTitleRightView;
  private View llSelectTypeView;

  public SortRecordActivity_ViewBinding(SortRecordActivity target) {
    // When built from the activity alone, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SortRecordActivity_ViewBinding(final SortRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRlTopSearch = Utils.findRequiredViewAsType(source, R.id.rl_top_search, "field 'mRlTopSearch'", RelativeLayout.class);
    // A missing id makes findRequiredView throw, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    // Only the click is bound for this id; no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onViewClicked'");
    llSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SortRecordActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mSearchIcon = null;
    target.etSearch = null;
    target.mRlTopSearch = null;
    target.mIvScan = null;
    target.mRvList = null;
    target.mSrlRefresh = null;
    target.mIvBack = null;
    target.mRlTopParent = null;
    target.mTvSelectType = null;
    target.mTvTitleRight = null;
    target.mTvConfirm = null;

    // Clearing listeners drops the anonymous handlers, which hold a reference to the activity.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
  }
}
