/*
 * Binds UnsubscribeExplainActivity's title text and confirm button by id and routes back-icon
 * clicks to its onClick. unbind clears those fields, detaches the listener and forbids a second
 * call.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class UnsubscribeExplainActivity_ViewBinding implements Unbinder {
  private UnsubscribeExplainActivity target;

  private View ivBackView;

  public UnsubscribeExplainActivity_ViewBinding(UnsubscribeExplainActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnsubscribeExplainActivity_ViewBinding(final UnsubscribeExplainActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rbConfirm = Utils.findRequiredViewAsType(source, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    // Only the click is bound for the back icon, so the view is kept here just to remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Rapid repeated taps are suppressed by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnsubscribeExplainActivity target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rbConfirm = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
