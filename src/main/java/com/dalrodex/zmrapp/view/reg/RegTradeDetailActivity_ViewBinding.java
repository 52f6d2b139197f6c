// Generated code from Butter Knife. Do not modify!
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalrodex.zmrapp.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns RegTradeDetailActivity's seven text fields and sends the back icon's click to
 * onViewClicked.
 */
public class RegTradeDetailActivity_ViewBinding implements Unbinder {
  private RegTradeDetailActivity target;

  /**
   * The only stored View here: iv_back has a method binding but no field, so unbind reaches it
   * only through this reference.
   */
  private View ivBackView;

  @UiThread
  public RegTradeDetailActivity_ViewBinding(RegTradeDetailActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegTradeDetailActivity_ViewBinding(final RegTradeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The seven TextViews are display-only; each one is a required lookup that throws if its id is
    // missing from the layout.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvYmd = Utils.findRequiredViewAsType(source, R.id.tv_ymd, "field 'tvYmd'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // With no field to assign, the view is used as found, with no castView step and no type check.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, this one calls onViewClicked, so the activity must keep a
        // method with that name and a View parameter.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegTradeDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvStatus = null;
    target.tvYmd = null;
    target.tvType = null;
    target.tvOrder = null;
    target.tvSn = null;
    target.tvTopTitle = null;

    // Removing the listener releases the anonymous listener, which captured the activity as a
    // final local.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
