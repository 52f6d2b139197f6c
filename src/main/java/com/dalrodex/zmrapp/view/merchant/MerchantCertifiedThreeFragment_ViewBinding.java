/*
 * Attaches a MerchantCertifiedThreeFragment to its layout. It finds twenty-two views under source
 * by resource id, stores each in the fragment's same-named field, and gives nine of them a
 * debounced listener that forwards clicks to target.onClick(View). The LinearLayouts llTop,
 * llSettleType and llBottom, the image views, the EditTexts and tvBottomInfo are only bound, with
 * no listener. This object keeps its own references to the nine clickable views; unbind nulls the
 * fragment's fields and then uses those references to detach each listener. Construction requires
 * every id to exist in source, and unbind may be called only once.
 */
package com.dalrodex.zmrapp.view.merchant;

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

public class MerchantCertifiedThreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as its already-cleared check.
   */
  private MerchantCertifiedThreeFragment target;

  /**
   * Held separately because the fragment's fields are nulled before the listeners are removed, and
   * these are the only handles left to the views at that point.
   */
  private View tvManagerBankPcaClick;
  private View tvManagerBankTypeClick;
  private View llSettleTypeBottomLeftClick;
  private View llSettleTypeBottomRightClick;
  private View rlBankCardImgClick;
  private View tvBankPcaClick;
  private View tvBankTypeClick;
  private View rbBackClick;
  private View rbNextClick;

  public MerchantCertifiedThreeFragment_ViewBinding(final MerchantCertifiedThreeFragment target,
      View source) {
    this.target = target;

    // Shared temporary: each clickable id is found once as a View, cast to its field type, saved
    // in the matching click field and given its listener.
    View view;
    // Container layouts such as llTop are bound without listeners; a missing id or a wrong class
    // throws IllegalStateException naming the field in the quoted description.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.etManager = Utils.findRequiredViewAsType(source, R.id.et_manager, "field 'etManager'", EditText.class);
    target.etManagerAccount = Utils.findRequiredViewAsType(source, R.id.et_manager_account, "field 'etManagerAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_manager_bank_pca, "field 'tvManagerBankPca' and method 'onClick'");
    target.tvManagerBankPca = Utils.castView(view, R.id.tv_manager_bank_pca, "field 'tvManagerBankPca'", TextView.class);
    tvManagerBankPcaClick = view;
    // Like every listener here, this forwards to the single target.onClick, so the fragment sees
    // which control was tapped only through the View argument, here the tv_manager_bank_pca
    // TextView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager_bank_type, "field 'tvManagerBankType' and method 'onClick'");
    target.tvManagerBankType = Utils.castView(view, R.id.tv_manager_bank_type, "field 'tvManagerBankType'", TextView.class);
    tvManagerBankTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etManagerBankBranch = Utils.findRequiredViewAsType(source, R.id.et_manager_bank_branch, "field 'etManagerBankBranch'", EditText.class);
    target.llSettleType = Utils.findRequiredViewAsType(source, R.id.ll_settle_type, "field 'llSettleType'", LinearLayout.class);
    // Each settle-type side pairs an ImageView field with a LinearLayout that takes the click. A
    // tap on ll_settle_type_bottom_left reaches onClick as that LinearLayout, not as
    // ivSettleTypeBottomLeft.
    target.ivSettleTypeBottomLeft = Utils.findRequiredViewAsType(source, R.id.iv_settle_type_bottom_left, "field 'ivSettleTypeBottomLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_settle_type_bottom_left, "field 'llSettleTypeBottomLeft' and method 'onClick'");
    target.llSettleTypeBottomLeft = Utils.castView(view, R.id.ll_settle_type_bottom_left, "field 'llSettleTypeBottomLeft'", LinearLayout.class);
    llSettleTypeBottomLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSettleTypeBottomRight = Utils.findRequiredViewAsType(source, R.id.iv_settle_type_bottom_right, "field 'ivSettleTypeBottomRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_settle_type_bottom_right, "field 'llSettleTypeBottomRight' and method 'onClick'");
    target.llSettleTypeBottomRight = Utils.castView(view, R.id.ll_settle_type_bottom_right, "field 'llSettleTypeBottomRight'", LinearLayout.class);
    llSettleTypeBottomRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvBottomInfo = Utils.findRequiredViewAsType(source, R.id.tv_bottom_info, "field 'tvBottomInfo'", TextView.class);
    // The bank card image uses the same split: ivBankCardImg is only a field, and rl_bank_card_img
    // receives the taps.
    target.ivBankCardImg = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_img, "field 'ivBankCardImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_card_img, "field 'rlBankCardImg' and method 'onClick'");
    target.rlBankCardImg = Utils.castView(view, R.id.rl_bank_card_img, "field 'rlBankCardImg'", RelativeLayout.class);
    rlBankCardImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", EditText.class);
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    // tv_bank_pca and tv_bank_type follow the manager pair above but use different ids, so onClick
    // receives distinct View objects for each of the four.
    view = Utils.findRequiredView(source, R.id.tv_bank_pca, "field 'tvBankPca' and method 'onClick'");
    target.tvBankPca = Utils.castView(view, R.id.tv_bank_pca, "field 'tvBankPca'", TextView.class);
    tvBankPcaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_type, "field 'tvBankType' and method 'onClick'");
    target.tvBankType = Utils.castView(view, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    tvBankTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etBankBranch = Utils.findRequiredViewAsType(source, R.id.et_bank_branch, "field 'etBankBranch'", EditText.class);
    // rb_back and rb_next are cast to QMUIRoundButton, and their clicks go through the same
    // onClick as the other controls.
    view = Utils.findRequiredView(source, R.id.rb_back, "field 'rbBack' and method 'onClick'");
    target.rbBack = Utils.castView(view, R.id.rb_back, "field 'rbBack'", QMUIRoundButton.class);
    rbBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    rbNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantCertifiedThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two fragment view fields are nulled so the fragment stops referencing the
    // discarded views; fragment code that touches them afterwards gets null.
    target.llTop = null;
    target.etManager = null;
    target.etManagerAccount = null;
    target.tvManagerBankPca = null;
    target.tvManagerBankType = null;
    target.etManagerBankBranch = null;
    target.llSettleType = null;
    target.ivSettleTypeBottomLeft = null;
    target.llSettleTypeBottomLeft = null;
    target.ivSettleTypeBottomRight = null;
    target.llSettleTypeBottomRight = null;
    target.llBottom = null;
    target.tvBottomInfo = null;
    target.ivBankCardImg = null;
    target.rlBankCardImg = null;
    target.etOwner = null;
    target.etBankId = null;
    target.tvBankPca = null;
    target.tvBankType = null;
    target.etBankBranch = null;
    target.rbBack = null;
    target.rbNext = null;

    // Listeners are removed last, through the private references, because each one captured the
    // constructor's final target. Left attached, a tap could still reach onClick on a fragment
    // whose fields are now null.
    tvManagerBankPcaClick.setOnClickListener(null);
    tvManagerBankPcaClick = null;
    tvManagerBankTypeClick.setOnClickListener(null);
    tvManagerBankTypeClick = null;
    llSettleTypeBottomLeftClick.setOnClickListener(null);
    llSettleTypeBottomLeftClick = null;
    llSettleTypeBottomRightClick.setOnClickListener(null);
    llSettleTypeBottomRightClick = null;
    rlBankCardImgClick.setOnClickListener(null);
    rlBankCardImgClick = null;
    tvBankPcaClick.setOnClickListener(null);
    tvBankPcaClick = null;
    tvBankTypeClick.setOnClickListener(null);
    tvBankTypeClick = null;
    rbBackClick.setOnClickListener(null);
    rbBackClick = null;
    rbNextClick.setOnClickListener(null);
    rbNextClick = null;
  }
}
