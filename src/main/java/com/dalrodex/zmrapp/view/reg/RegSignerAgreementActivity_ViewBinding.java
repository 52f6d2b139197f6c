/*
 * Butter Knife binding for RegSignerAgreementActivity: it looks up the title, both signature text
 * views and the confirm button, and sends clicks on those three plus the back icon to
 * onViewClicked. The one-argument constructor binds against the window's decor view, and unbind
 * undoes every field and listener.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class RegSignerAgreementActivity_ViewBinding implements Unbinder {
  private RegSignerAgreementActivity target;

  private View tvShrwView;

  private View tvZdfwView;

  private View rbConfirmView;

  private View ivBackView;

  public RegSignerAgreementActivity_ViewBinding(RegSignerAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegSignerAgreementActivity_ViewBinding(final RegSignerAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Views that are both a field and a click target are found once, then cast to their field
    // type, so a wrong type fails with the field named in the message.
    view = Utils.findRequiredView(source, R.id.tv_shrw, "field 'tvShrw' and method 'onViewClicked'");
    target.tvShrw = Utils.castView(view, R.id.tv_shrw, "field 'tvShrw'", TextView.class);
    tvShrwView = view;
    // DebouncingOnClickListener ignores a tap that arrives while the previous one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zdfw, "field 'tvZdfw' and method 'onViewClicked'");
    target.tvZdfw = Utils.castView(view, R.id.tv_zdfw, "field 'tvZdfw'", TextView.class);
    tvZdfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back icon is bound only for its click, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, since target is nulled here; removing the listeners afterwards
    // stops the views from holding the activity.
    RegSignerAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvShrw = null;
    target.tvZdfw = null;
    target.rbConfirm = null;

    tvShrwView.setOnClickListener(null);
    tvShrwView = null;
    tvZdfwView.setOnClickListener(null);
    tvZdfwView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
