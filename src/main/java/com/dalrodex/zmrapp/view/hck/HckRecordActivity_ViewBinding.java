/*
 * Connects HckRecordActivity's @BindView fields and its onViewClicked handler to views found in
 * the activity's window. The constructor looks up each id, casts it to the field's type and
 * attaches debounced click listeners to the back and right-title views. unbind nulls every field,
 * detaches those two listeners and refuses to run twice.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class HckRecordActivity_ViewBinding implements Unbinder {
  private HckRecordActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's field has been nulled.
   */
  private View ivBackView;

  private View tvTitleRightView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public HckRecordActivity_ViewBinding(HckRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HckRecordActivity_ViewBinding(final HckRecordActivity target, View source) {
    this.target = target;

    target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
    View view;
    // The lookup and the cast are separate steps because the raw view is also needed to store and
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap does
    // not finish the screen or start the rank screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvDescOne = Utils.findRequiredViewAsType(source, R.id.tv_desc_one, "field 'tvDescOne'", TextView.class);
    target.tvDescTwo = Utils.findRequiredViewAsType(source, R.id.tv_desc_two, "field 'tvDescTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    HckRecordActivity target = this.target;
    // A repeated unbind throws before any listener is touched, so the retained views are never
    // dereferenced after they have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTopParent = null;
    target.mIvBack = null;
    target.mTvTopTitle = null;
    target.tvTitleRight = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rlDialog = null;
    target.tvClose = null;
    target.tvConfirm = null;
    target.tvDescOne = null;
    target.tvDescTwo = null;

    // Detaching the listeners stops them from calling onViewClicked on an activity that has been
    // unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
