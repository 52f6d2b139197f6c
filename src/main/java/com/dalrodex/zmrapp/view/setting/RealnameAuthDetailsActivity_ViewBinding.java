/*
 * Connects a RealnameAuthDetailsActivity to its six text views and sends clicks on the back icon
 * to the activity's onViewClicked. unbind reverses both steps and throws if it is called a second
 * time.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class RealnameAuthDetailsActivity_ViewBinding implements Unbinder {
  private RealnameAuthDetailsActivity target;

  /**
   * The back icon has no field on the activity, so this binding keeps the only reference to it,
   * for detaching its listener.
   */
  private View ivBackView;

  @UiThread
  public RealnameAuthDetailsActivity_ViewBinding(RealnameAuthDetailsActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameAuthDetailsActivity_ViewBinding(final RealnameAuthDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView. The quoted name
    // appears in that error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'tvTopDesc'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvUserIdCard = Utils.findRequiredViewAsType(source, R.id.tv_user_id_card, "field 'mTvUserIdCard'", TextView.class);
    target.mTvBankCardNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'mTvBankCardNum'", TextView.class);
    // Only the click method needs this view, so it is looked up without a cast and never stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameAuthDetailsActivity target = this.target;
    // A second unbind finds target already null and fails here, before any reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvTopDesc = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvUserIdCard = null;
    target.mTvBankCardNum = null;

    // Removing the listener drops the captured activity from the back view. The reference is then
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
