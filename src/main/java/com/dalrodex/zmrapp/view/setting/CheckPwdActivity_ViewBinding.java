/*
 * Connects CheckPwdActivity's annotated fields and its onViewClicked handler to views in its
 * layout, and undoes this in unbind. Lookups start from a root view. Each of the four clickable
 * views gets a debouncing listener that forwards to onViewClicked and is kept so unbind can detach
 * it. The password field is looked up under the id tv_password but cast to EditText, so the view
 * with that id must be an EditText or one of its subclasses.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class CheckPwdActivity_ViewBinding implements Unbinder {
  private CheckPwdActivity target;

  private View ivBackView;

  private View tvChangePayPwdView;

  private View ivEyesView;

  private View btnConfirmView;

  public CheckPwdActivity_ViewBinding(CheckPwdActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPwdActivity_ViewBinding(final CheckPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    // A view that has both a field and a click handler is looked up once, cast for the field and
    // stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_change_pay_pwd, "field 'mTvChangePayPwd' and method 'onViewClicked'");
    target.mTvChangePayPwd = Utils.castView(view, R.id.tv_change_pay_pwd, "field 'mTvChangePayPwd'", TextView.class);
    tvChangePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'ivEyes' and method 'onViewClicked'");
    target.ivEyes = Utils.castView(view, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    ivEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing view or a wrong type here raises an exception whose message names etPassword.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is bound only for its click.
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
  public void unbind() {
    CheckPwdActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mTvChangePayPwd = null;
    target.ivEyes = null;
    target.etPassword = null;
    target.mBtnConfirm = null;

    // Detaching the listeners removes the views' references to the activity, which the anonymous
    // listeners hold.
    tvChangePayPwdView.setOnClickListener(null);
    tvChangePayPwdView = null;
    ivEyesView.setOnClickListener(null);
    ivEyesView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
