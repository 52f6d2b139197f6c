/*
 * Binds PayPasswordDialog's close icon, password view and keypad grid by id, and sends taps on the
 * close icon to onViewClicked; unbind clears these bindings. Because every lookup is required, a
 * layout missing one of these ids fails at bind time.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class PayPasswordDialog_ViewBinding implements Unbinder {
  private PayPasswordDialog target;

  private View ivCloseView;

  public PayPasswordDialog_ViewBinding(PayPasswordDialog target) {
    this(target, target);
  }

  public PayPasswordDialog_ViewBinding(final PayPasswordDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pvPassword = Utils.findRequiredViewAsType(source, R.id.pv_password, "field 'pvPassword'", PasswordView.class);
    target.gvKeyboard = Utils.findRequiredViewAsType(source, R.id.gv_keyboard, "field 'gvKeyboard'", GridView.class);
  }

  @Override
  public void unbind() {
    PayPasswordDialog target = this.target;
    // Unbinding twice throws. The first unbind clears the three fields and removes the close
    // icon's listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.pvPassword = null;
    target.gvKeyboard = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
