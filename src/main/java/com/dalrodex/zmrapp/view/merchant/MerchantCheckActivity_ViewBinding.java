/*
 * Connects MerchantCheckActivity's views to its fields and sends clicks on the back image and
 * search button to onViewClicked, which tells them apart by id. The one-argument constructor
 * searches the whole window, so the activity's content view must already be set. unbind clears the
 * fields and both listeners and may be called only once.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.ClearEditText;

public class MerchantCheckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private MerchantCheckActivity target;

  private View ivBackClick;
  private View rbSearchClick;

  public MerchantCheckActivity_ViewBinding(MerchantCheckActivity target) {
    // The decor view is the window root, so ids anywhere in the activity layout, including the top
    // bar, are found.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantCheckActivity_ViewBinding(final MerchantCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    // Bound without a type check because the field is a plain View.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.rb_search, "field 'rbSearch' and method 'onViewClicked'");
    target.rbSearch = Utils.castView(view, R.id.rb_search, "field 'rbSearch'", QMUIRoundButton.class);
    rbSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantCheckActivity target = this.target;
    // Throws on a second call; this.target is nulled right after so the check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTopParent = null;
    target.mIvBack = null;
    target.mTvTopTitle = null;
    target.viewLineBottom = null;
    target.etName = null;
    target.etCode = null;
    target.rbSearch = null;

    // Detaching the listeners drops the references they hold to the activity through the captured
    // target.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    rbSearchClick.setOnClickListener(null);
    rbSearchClick = null;
  }
}
