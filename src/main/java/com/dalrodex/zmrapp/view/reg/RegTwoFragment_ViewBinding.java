/*
 * Binds RegTwoFragment's views from a root view that the caller supplies. Fourteen views go into
 * the fragment's fields. Nine views get a debounced click listener that forwards to the fragment's
 * single onClick, and eight of those nine are also fields. There is no constructor that takes only
 * the target, so the caller must pass the fragment's inflated view. unbind reverses all of this
 * exactly once.
 */
package com.dalrodex.zmrapp.view.reg;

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

public class RegTwoFragment_ViewBinding implements Unbinder {
  private RegTwoFragment target;

  /**
   * These nine fields keep each clicked view so unbind can remove its listener. They include the
   * scan icon, which has no field on the fragment.
   */
  private View tvAccountTypeView;

  private View ivBankImgView;

  private View ivBankImgDelView;

  private View tvBankTypeView;

  private View tvBankPcaView;

  private View tvBankBranchView;

  private View rbBackView;

  private View rbNextView;

  private View ivScanBankIdView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, so the
   * layout must contain every listed id.
   */
  public RegTwoFragment_ViewBinding(final RegTwoFragment target, View source) {
    this.target = target;

    View view;
    target.llAccountType = Utils.findRequiredViewAsType(source, R.id.ll_account_type, "field 'llAccountType'", LinearLayout.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener use the same instance. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_account_type, "field 'tvAccountType' and method 'onClick'");
    target.tvAccountType = Utils.castView(view, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    tvAccountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick, which must tell the sources apart by the view
        // it is given.
        target.onClick(p0);
      }
    });
    // Layout and input views such as this one get a field but no listener.
    target.rlBankImg = Utils.findRequiredViewAsType(source, R.id.rl_bank_img, "field 'rlBankImg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bank_img, "field 'ivBankImg' and method 'onClick'");
    target.ivBankImg = Utils.castView(view, R.id.iv_bank_img, "field 'ivBankImg'", ImageView.class);
    ivBankImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank_img_del, "field 'ivBankImgDel' and method 'onClick'");
    target.ivBankImgDel = Utils.castView(view, R.id.iv_bank_img_del, "field 'ivBankImgDel'", ImageView.class);
    ivBankImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_type, "field 'tvBankType' and method 'onClick'");
    target.tvBankType = Utils.castView(view, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    tvBankTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_pca, "field 'tvBankPca' and method 'onClick'");
    target.tvBankPca = Utils.castView(view, R.id.tv_bank_pca, "field 'tvBankPca'", TextView.class);
    tvBankPcaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_branch, "field 'tvBankBranch' and method 'onClick'");
    target.tvBankBranch = Utils.castView(view, R.id.tv_bank_branch, "field 'tvBankBranch'", TextView.class);
    tvBankBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankBranch = Utils.findRequiredViewAsType(source, R.id.et_bank_branch, "field 'etBankBranch'", EditText.class);
    target.llBankPhone = Utils.findRequiredViewAsType(source, R.id.ll_bank_phone, "field 'llBankPhone'", LinearLayout.class);
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'etBankPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_back, "field 'rbBack' and method 'onClick'");
    target.rbBack = Utils.castView(view, R.id.rb_back, "field 'rbBack'", QMUIRoundButton.class);
    rbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    rbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scan icon is bound for clicks only, so it is held only in ivScanBankIdView.
    view = Utils.findRequiredView(source, R.id.iv_scan_bank_id, "method 'onClick'");
    ivScanBankIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegTwoFragment target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment cannot reach its views after unbinding.
    target.llAccountType = null;
    target.tvAccountType = null;
    target.rlBankImg = null;
    target.ivBankImg = null;
    target.ivBankImgDel = null;
    target.etBankId = null;
    target.tvBankType = null;
    target.tvBankPca = null;
    target.tvBankBranch = null;
    target.etBankBranch = null;
    target.llBankPhone = null;
    target.etBankPhone = null;
    target.rbBack = null;
    target.rbNext = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // anonymous listeners and, through them, the fragment.
    tvAccountTypeView.setOnClickListener(null);
    tvAccountTypeView = null;
    ivBankImgView.setOnClickListener(null);
    ivBankImgView = null;
    ivBankImgDelView.setOnClickListener(null);
    ivBankImgDelView = null;
    tvBankTypeView.setOnClickListener(null);
    tvBankTypeView = null;
    tvBankPcaView.setOnClickListener(null);
    tvBankPcaView = null;
    tvBankBranchView.setOnClickListener(null);
    tvBankBranchView = null;
    rbBackView.setOnClickListener(null);
    rbBackView = null;
    rbNextView.setOnClickListener(null);
    rbNextView = null;
    ivScanBankIdView.setOnClickListener(null);
    ivScanBankIdView = null;
  }
}
