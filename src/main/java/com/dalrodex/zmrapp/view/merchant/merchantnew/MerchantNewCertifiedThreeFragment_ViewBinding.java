// Generated code from Butter Knife. Do not modify!
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalrodex.zmrapp.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MerchantNewCertifiedThreeFragment's bank card image, bank detail fields and buttons, and
 * sends six clicks to its onClick.
 */
public class MerchantNewCertifiedThreeFragment_ViewBinding implements Unbinder {
  private MerchantNewCertifiedThreeFragment target;

  /**
   * Keeps the card image row so unbind can detach its listener; the other View fields do the same
   * for the bank type, region, branch, back and next views.
   */
  private View rlBankCardImgView;

  private View tvBankTypeView;

  private View tvBankPcaView;

  private View tvBankBranchView;

  private View rbBackView;

  private View rbNextView;

  @UiThread
  public MerchantNewCertifiedThreeFragment_ViewBinding(
      final MerchantNewCertifiedThreeFragment target, View source) {
    this.target = target;

    View view;
    // The tappable container is the RelativeLayout, while ivBankCardImg inside it only shows the
    // picture and gets no listener.
    view = Utils.findRequiredView(source, R.id.rl_bank_card_img, "field 'rlBankCardImg' and method 'onClick'");
    target.rlBankCardImg = Utils.castView(view, R.id.rl_bank_card_img, "field 'rlBankCardImg'", RelativeLayout.class);
    rlBankCardImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBankCardImg = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_img, "field 'ivBankCardImg'", ImageView.class);
    // Owner name and bank id are plain EditTexts that this binding only assigns.
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", EditText.class);
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    // Bank type, region and branch are TextViews made clickable, so their values come from
    // whatever onClick opens rather than from typing.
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
    // llBottom has no listener; only the two buttons inside it take clicks.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // rb_back and rb_next are both QMUIRoundButtons sent to the shared onClick, which tells them
    // apart by id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantNewCertifiedThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are cleared; a later call finds null and
    // throws.
    this.target = null;

    target.rlBankCardImg = null;
    target.ivBankCardImg = null;
    target.etOwner = null;
    target.etBankId = null;
    target.tvBankType = null;
    target.tvBankPca = null;
    target.tvBankBranch = null;
    target.llBottom = null;
    target.rbBack = null;
    target.rbNext = null;

    // The listeners are removed after the fields are nulled, using the stored View fields, because
    // the target's fields no longer hold the views.
    rlBankCardImgView.setOnClickListener(null);
    rlBankCardImgView = null;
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
  }
}
