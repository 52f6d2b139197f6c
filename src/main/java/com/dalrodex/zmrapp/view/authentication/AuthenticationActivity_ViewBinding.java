/*
 * Looks up the authentication form's views by id under a root view, stores each one in the
 * matching field of an AuthenticationActivity, and forwards clicks on six of them to that
 * activity's single onViewClicked method. The constructor does all lookups and casts at once, so a
 * missing id or a view of the wrong type fails right there rather than on first use. Each
 * clickable view is also kept in a field of its own, because unbind clears the activity's fields
 * first and still needs those views afterwards to remove their listeners. unbind may run only once
 * per binding.
 */
package com.dalrodex.zmrapp.view.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings were already cleared.
   */
  private AuthenticationActivity target;

  /**
   * This field and the five like it below keep the clickable views for unbind, which must remove
   * their listeners after the activity's own fields are nulled.
   */
  private View ivBackView;

  private View rlLicenseImgView;

  private View rlOpenLicenseImgView;

  private View tvBankPcaView;

  private View tvBankTypeView;

  private View rbConfirmView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * layout; the content view must already be set or every lookup fails.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // A plain lookup and a separate cast are used because the uncast View is needed both for the
    // listener and for ivBackView; the quoted text only names the binding in the error thrown when
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before it is re-enabled, so a
    // quick double tap calls onViewClicked once; all six listeners call the same method, which
    // must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only show or take data get a single lookup-and-cast call and no listener.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", EditText.class);
    target.ivLicenseImg = Utils.findRequiredViewAsType(source, R.id.iv_license_img, "field 'ivLicenseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_license_img, "field 'rlLicenseImg' and method 'onViewClicked'");
    target.rlLicenseImg = Utils.castView(view, R.id.rl_license_img, "field 'rlLicenseImg'", RelativeLayout.class);
    rlLicenseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLicenseName = Utils.findRequiredViewAsType(source, R.id.et_license_name, "field 'etLicenseName'", EditText.class);
    target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_license_no, "field 'etLicenseNo'", EditText.class);
    target.ivOpenLicenseImg = Utils.findRequiredViewAsType(source, R.id.iv_open_license_img, "field 'ivOpenLicenseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_open_license_img, "field 'rlOpenLicenseImg' and method 'onViewClicked'");
    target.rlOpenLicenseImg = Utils.castView(view, R.id.rl_open_license_img, "field 'rlOpenLicenseImg'", RelativeLayout.class);
    rlOpenLicenseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etManager = Utils.findRequiredViewAsType(source, R.id.et_manager, "field 'etManager'", EditText.class);
    target.etManagerAccount = Utils.findRequiredViewAsType(source, R.id.et_manager_account, "field 'etManagerAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_pca, "field 'tvBankPca' and method 'onViewClicked'");
    target.tvBankPca = Utils.castView(view, R.id.tv_bank_pca, "field 'tvBankPca'", TextView.class);
    tvBankPcaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_type, "field 'tvBankType' and method 'onViewClicked'");
    target.tvBankType = Utils.castView(view, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    tvBankTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    // The confirm button has to be a QMUIRoundButton in the layout, or the cast throws during
    // binding.
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.ivBack = null;
    target.tvTopTitle = null;
    target.etTrueName = null;
    target.ivLicenseImg = null;
    target.rlLicenseImg = null;
    target.etLicenseName = null;
    target.etLicenseNo = null;
    target.ivOpenLicenseImg = null;
    target.rlOpenLicenseImg = null;
    target.etManager = null;
    target.etManagerAccount = null;
    target.tvBankPca = null;
    target.tvBankType = null;
    target.llDownload = null;
    target.rbConfirm = null;

    // The listeners hold the activity, so they are removed from each stored view before that view
    // reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlLicenseImgView.setOnClickListener(null);
    rlLicenseImgView = null;
    rlOpenLicenseImgView.setOnClickListener(null);
    rlOpenLicenseImgView = null;
    tvBankPcaView.setOnClickListener(null);
    tvBankPcaView = null;
    tvBankTypeView.setOnClickListener(null);
    tvBankTypeView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
  }
}
