/*
 * Connects the activity's annotated view fields to views looked up in the layout, and routes taps
 * on the back icon to the activity's onClick. Each lookup is required, so construction has to
 * happen after the content view exists. unbind reverses the binding: it clears every field and the
 * back listener, and a second call throws.
 */
package com.dalrodex.zmrapp.view.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class CardCouponUploadTextActivity_ViewBinding implements Unbinder {
  private CardCouponUploadTextActivity target;

  private View ivBackView;

  public CardCouponUploadTextActivity_ViewBinding(CardCouponUploadTextActivity target) {
    // The window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CardCouponUploadTextActivity_ViewBinding(final CardCouponUploadTextActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept so that unbind can remove its click listener.
    ivBackView = view;
    // Taps go through ButterKnife's debouncing listener, which suppresses rapid repeated clicks
    // before calling the activity.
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
  public void unbind() {
    CardCouponUploadTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind finds null and throws instead of clearing the
    // fields twice.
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
