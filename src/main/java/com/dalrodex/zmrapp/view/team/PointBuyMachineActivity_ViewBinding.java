/*
 * Binds the point redemption screen's views into PointBuyMachineActivity. Taps on the quantity add
 * and minus icons, the back button and the user row go to its onViewClicked. The constructor finds
 * each view under the given root and assigns the activity's fields. unbind nulls those fields and
 * removes the four listeners, and it may run only once.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class PointBuyMachineActivity_ViewBinding implements Unbinder {
  private PointBuyMachineActivity target;

  /**
   * Held only so unbind can detach the listeners. The add and minus icons are also activity
   * fields, while back and the user row are bound for clicks only.
   */
  private View ivNumAddView;

  private View ivNumMinusView;

  private View ivBackView;

  private View rlCheckedUserView;

  /**
   * The decor view serves as the root, so the layout must be in place before binding.
   */
  public PointBuyMachineActivity_ViewBinding(PointBuyMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointBuyMachineActivity_ViewBinding(final PointBuyMachineActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mIvGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'mIvGoodsImage'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    // The add and minus icons are looked up once and used both as a typed field and as a click
    // source. castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_num_add, "field 'ivNumAdd' and method 'onViewClicked'");
    target.ivNumAdd = Utils.castView(view, R.id.iv_num_add, "field 'ivNumAdd'", ImageView.class);
    ivNumAddView = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked, which picks the
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_num_minus, "field 'ivNumMinus' and method 'onViewClicked'");
    target.ivNumMinus = Utils.castView(view, R.id.iv_num_minus, "field 'ivNumMinus'", ImageView.class);
    ivNumMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBuyGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_goods_price, "field 'mTvBuyGoodsPrice'", TextView.class);
    target.tvCheckedUser = Utils.findRequiredViewAsType(source, R.id.tv_checked_user, "field 'tvCheckedUser'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    // The confirm button is bound as a field only. The activity sets its click handler once a user
    // is chosen.
    target.rbConfirm = Utils.findRequiredViewAsType(source, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_checked_user, "method 'onViewClicked'");
    rlCheckedUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointBuyMachineActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mIvGoodsImage = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.ivNumAdd = null;
    target.tvGoodsNum = null;
    target.ivNumMinus = null;
    target.mTvBuyGoodsPrice = null;
    target.tvCheckedUser = null;
    target.mTvTotalPrice = null;
    target.rbConfirm = null;

    // Removing the listeners drops the references these views hold, through their handlers, to the
    // activity.
    ivNumAddView.setOnClickListener(null);
    ivNumAddView = null;
    ivNumMinusView.setOnClickListener(null);
    ivNumMinusView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCheckedUserView.setOnClickListener(null);
    rlCheckedUserView = null;
  }
}
