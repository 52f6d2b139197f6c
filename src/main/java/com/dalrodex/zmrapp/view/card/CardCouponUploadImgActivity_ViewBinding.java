/*
 * Connects the activity's annotated fields and back-button handler to views in its layout. The
 * constructor looks up each required view by id, assigns it to the matching field on the target,
 * and wires a debounced click on the back button to the activity's onClick. unbind reverses this
 * by clearing every field and removing that listener.
 */
package com.dalrodex.zmrapp.view.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class CardCouponUploadImgActivity_ViewBinding implements Unbinder {
  private CardCouponUploadImgActivity target;

  private View ivBackView;

  @UiThread
  public CardCouponUploadImgActivity_ViewBinding(CardCouponUploadImgActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardCouponUploadImgActivity_ViewBinding(CardCouponUploadImgActivity target, View source) {
    this.target = target;

    View view;
    // The back view is kept in ivBackView so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.rbGo = Utils.findRequiredViewAsType(source, R.id.rb_go, "field 'rbGo'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCouponUploadImgActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.viewLineBottom = null;
    target.tvTitle = null;
    target.tvBonus = null;
    target.tvDesc = null;
    target.rvCommonList = null;
    target.ivAdd = null;
    target.rbGo = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
