// Generated code from Butter Knife. Do not modify!
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalrodex.zmrapp.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up ShopDetailInfoActivity's views into its fields; only iv_back gets a click handler here,
 * calling onViewClicked.
 */
public class ShopDetailInfoActivity_ViewBinding implements Unbinder {
  private ShopDetailInfoActivity target;

  private View ivBackView;

  @UiThread
  public ShopDetailInfoActivity_ViewBinding(ShopDetailInfoActivity target) {
    // The decor view is the search root, so any view in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailInfoActivity_ViewBinding(final ShopDetailInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if iv_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    // The copy icons and rb_confirm are bound as plain fields without handlers, so any click
    // handling for them must be set by the activity.
    target.iv_copy_sn = Utils.findRequiredViewAsType(source, R.id.iv_copy_sn, "field 'iv_copy_sn'", ImageView.class);
    target.tvPosNo = Utils.findRequiredViewAsType(source, R.id.tv_pos_no, "field 'tvPosNo'", TextView.class);
    target.iv_copy_no = Utils.findRequiredViewAsType(source, R.id.iv_copy_no, "field 'iv_copy_no'", ImageView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.rbConfirm = Utils.findRequiredViewAsType(source, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailInfoActivity target = this.target;
    // Bindings can be cleared once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvMerchantName = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvSn = null;
    target.iv_copy_sn = null;
    target.tvPosNo = null;
    target.iv_copy_no = null;
    target.tvMemo = null;
    target.rbConfirm = null;

    // Detaching the listener leaves iv_back with no reference to the cleared activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
