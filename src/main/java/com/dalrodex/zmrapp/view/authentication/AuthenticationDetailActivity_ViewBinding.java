/*
 * Binds the ten views that AuthenticationDetailActivity displays into its fields and sends taps on
 * the back arrow to its onViewClicked method. All lookups run in the constructor, so a missing id
 * or a view of the wrong type fails while binding. unbind clears every field and removes the
 * single listener, and it may be called only once.
 */
package com.dalrodex.zmrapp.view.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class AuthenticationDetailActivity_ViewBinding implements Unbinder {
  private AuthenticationDetailActivity target;

  /**
   * Only the back arrow has a listener, so it is the only view kept here for unbind to detach.
   */
  private View ivBackView;

  public AuthenticationDetailActivity_ViewBinding(AuthenticationDetailActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationDetailActivity_ViewBinding(final AuthenticationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second tap that arrives before it is re-enabled, so a quick
    // double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display-only views are looked up and cast in a single call each, and none of them gets
    // a listener.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTrueName = Utils.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tvTrueName'", TextView.class);
    target.tvLicenseName = Utils.findRequiredViewAsType(source, R.id.tv_license_name, "field 'tvLicenseName'", TextView.class);
    target.tvLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_license_no, "field 'tvLicenseNo'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvManagerAccount = Utils.findRequiredViewAsType(source, R.id.tv_manager_account, "field 'tvManagerAccount'", TextView.class);
    target.tvBankPca = Utils.findRequiredViewAsType(source, R.id.tv_bank_pca, "field 'tvBankPca'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.tvSucceed = Utils.findRequiredViewAsType(source, R.id.tv_succeed, "field 'tvSucceed'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthenticationDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvTrueName = null;
    target.tvLicenseName = null;
    target.tvLicenseNo = null;
    target.tvManager = null;
    target.tvManagerAccount = null;
    target.tvBankPca = null;
    target.tvBankType = null;
    target.tvSucceed = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
