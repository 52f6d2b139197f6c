/*
 * Wires an UnsubscribeActivity to its layout. The constructor looks up five views by id and stores
 * them in the activity's fields, and it sends back-icon clicks to the activity's onClick. unbind
 * reverses both steps, and it may run only once.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class UnsubscribeActivity_ViewBinding implements Unbinder {
  private UnsubscribeActivity target;

  private View ivBackView;

  public UnsubscribeActivity_ViewBinding(UnsubscribeActivity target) {
    // Uses the window's decor view as the root to search from, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnsubscribeActivity_ViewBinding(final UnsubscribeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.rb_verification_code = Utils.findRequiredViewAsType(source, R.id.rb_verification_code, "field 'rb_verification_code'", QMUIRoundButton.class);
    target.rbConfirm = Utils.findRequiredViewAsType(source, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    // The back icon is bound only as a click target, not as a field, so its reference is held here
    // to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnsubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvPhone = null;
    target.etCode = null;
    target.rb_verification_code = null;
    target.rbConfirm = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
