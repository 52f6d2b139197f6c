/*
 * Binds the views of a merchant certification form layout into fields of a
 * MerchantNewCertifiedThreeTwoFragment and wires their clicks back to it. The constructor looks up
 * each view by resource id inside the given source view, casts it to the field's widget type and
 * assigns it straight into the fragment's fields. For the eighteen clickable views it also stores
 * the untyped View here and attaches a debounced listener that calls the fragment's single
 * onClick. unbind must then be called exactly once: it nulls every bound field on the fragment,
 * then detaches and forgets each stored listener view.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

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

/**
 * Implements ButterKnife's Unbinder, so the owner keeps the returned instance and calls unbind
 * when the bound views are being torn down; nothing here can rebind after that.
 */
public class MerchantNewCertifiedThreeTwoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here as its marker that the
   * bindings were already cleared.
   */
  private MerchantNewCertifiedThreeTwoFragment target;

  /**
   * Each of the eighteen View fields below keeps the raw view that received a click listener, so
   * unbind can remove that listener after it has already nulled the fragment's typed fields.
   */
  private View llSettleTypeLeftView;

  private View llSettleTypeRightView;

  private View llSettleTypeBottomLeftView;

  private View llSettleTypeBottomRightView;

  private View rlCardFrontImgView;

  private View rlCardBackImgView;

  private View tvCardStartView;

  private View llCardEndTypeChooseView;

  private View llCardEndTypeLongView;

  private View llCardEndChooseView;

  private View tvManagerBankTypeView;

  private View tvManagerBankPcaView;

  private View tvManagerBankBranchView;

  private View rlJssqhImgView;

  private View rlShopLicenseImgView;

  private View rlBankCardImgView;

  private View rbBackView;

  private View rbNextView;

  /**
   * Every lookup is required. Each descriptive string such as "field 'llSettleType'" is passed
   * only to name the binding when a view is absent or of the wrong type, so a layout missing any
   * of these ids fails here rather than leaving a null field.
   */
  public MerchantNewCertifiedThreeTwoFragment_ViewBinding(
      final MerchantNewCertifiedThreeTwoFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, holding it between lookup, cast, storage
    // and listener attachment.
    View view;
    // Views that are only read or updated by the fragment are found and cast in one call and get
    // no listener or stored reference.
    target.llSettleType = Utils.findRequiredViewAsType(source, R.id.ll_settle_type, "field 'llSettleType'", LinearLayout.class);
    target.ivSettleTypeLeft = Utils.findRequiredViewAsType(source, R.id.iv_settle_type_left, "field 'ivSettleTypeLeft'", ImageView.class);
    // Clickable views take two steps: findRequiredView returns a plain View, which is cast for the
    // fragment's field and kept uncast here for the listener.
    view = Utils.findRequiredView(source, R.id.ll_settle_type_left, "field 'llSettleTypeLeft' and method 'onClick'");
    target.llSettleTypeLeft = Utils.castView(view, R.id.ll_settle_type_left, "field 'llSettleTypeLeft'", LinearLayout.class);
    llSettleTypeLeftView = view;
    // The debouncing listener swallows a second click that arrives before the first is finished
    // being handled, so a quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eighteen listeners call the same target.onClick with the clicked view, so that one
        // handler receives every tap in this form and has only v to distinguish them by.
        target.onClick(v);
      }
    });
    target.ivSettleTypeRight = Utils.findRequiredViewAsType(source, R.id.iv_settle_type_right, "field 'ivSettleTypeRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_settle_type_right, "field 'llSettleTypeRight' and method 'onClick'");
    target.llSettleTypeRight = Utils.castView(view, R.id.ll_settle_type_right, "field 'llSettleTypeRight'", LinearLayout.class);
    llSettleTypeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bottom settle-type row repeats the top row's pattern: a container bound without a
    // listener, then a clickable left and right item, each with its own image.
    target.llSettleTypeBottom = Utils.findRequiredViewAsType(source, R.id.ll_settle_type_bottom, "field 'llSettleTypeBottom'", LinearLayout.class);
    target.ivSettleTypeBottomLeft = Utils.findRequiredViewAsType(source, R.id.iv_settle_type_bottom_left, "field 'ivSettleTypeBottomLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_settle_type_bottom_left, "field 'llSettleTypeBottomLeft' and method 'onClick'");
    target.llSettleTypeBottomLeft = Utils.castView(view, R.id.ll_settle_type_bottom_left, "field 'llSettleTypeBottomLeft'", LinearLayout.class);
    llSettleTypeBottomLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSettleTypeBottomRight = Utils.findRequiredViewAsType(source, R.id.iv_settle_type_bottom_right, "field 'ivSettleTypeBottomRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_settle_type_bottom_right, "field 'llSettleTypeBottomRight' and method 'onClick'");
    target.llSettleTypeBottomRight = Utils.castView(view, R.id.ll_settle_type_bottom_right, "field 'llSettleTypeBottomRight'", LinearLayout.class);
    llSettleTypeBottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llBottom is only bound, with no listener, like the other containers.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_card_front_img, "field 'rlCardFrontImg' and method 'onClick'");
    target.rlCardFrontImg = Utils.castView(view, R.id.rl_card_front_img, "field 'rlCardFrontImg'", RelativeLayout.class);
    rlCardFrontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The card image rows pair a clickable RelativeLayout with an ImageView and a TextView, and
    // only the RelativeLayout receives clicks.
    target.ivCardFrontImg = Utils.findRequiredViewAsType(source, R.id.iv_card_front_img, "field 'ivCardFrontImg'", ImageView.class);
    target.tvCardFrontImg = Utils.findRequiredViewAsType(source, R.id.tv_card_front_img, "field 'tvCardFrontImg'", TextView.class);
    // ivCardBackImg is bound before its clickable container; each lookup stands alone, so the
    // order of these calls does not affect the result.
    target.ivCardBackImg = Utils.findRequiredViewAsType(source, R.id.iv_card_back_img, "field 'ivCardBackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_back_img, "field 'rlCardBackImg' and method 'onClick'");
    target.rlCardBackImg = Utils.castView(view, R.id.rl_card_back_img, "field 'rlCardBackImg'", RelativeLayout.class);
    rlCardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCardBackImg = Utils.findRequiredViewAsType(source, R.id.tv_card_back_img, "field 'tvCardBackImg'", TextView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_card_start, "field 'tvCardStart' and method 'onClick'");
    target.tvCardStart = Utils.castView(view, R.id.tv_card_start, "field 'tvCardStart'", TextView.class);
    tvCardStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field names with underscores are used as written; the fragment's fields carry these exact
    // names, so renaming one side alone breaks compilation.
    view = Utils.findRequiredView(source, R.id.ll_card_end_type_choose, "field 'll_card_end_type_choose' and method 'onClick'");
    target.ll_card_end_type_choose = Utils.castView(view, R.id.ll_card_end_type_choose, "field 'll_card_end_type_choose'", LinearLayout.class);
    llCardEndTypeChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_card_end_choose = Utils.findRequiredViewAsType(source, R.id.iv_card_end_choose, "field 'iv_card_end_choose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_end_type_long, "field 'll_card_end_type_long' and method 'onClick'");
    target.ll_card_end_type_long = Utils.castView(view, R.id.ll_card_end_type_long, "field 'll_card_end_type_long'", LinearLayout.class);
    llCardEndTypeLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_card_end_long = Utils.findRequiredViewAsType(source, R.id.iv_card_end_long, "field 'iv_card_end_long'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_end_choose, "field 'll_card_end_choose' and method 'onClick'");
    target.ll_card_end_choose = Utils.castView(view, R.id.ll_card_end_choose, "field 'll_card_end_choose'", LinearLayout.class);
    llCardEndChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCardEnd = Utils.findRequiredViewAsType(source, R.id.tv_card_end, "field 'tvCardEnd'", TextView.class);
    target.etManager = Utils.findRequiredViewAsType(source, R.id.et_manager, "field 'etManager'", EditText.class);
    target.etManagerAccount = Utils.findRequiredViewAsType(source, R.id.et_manager_account, "field 'etManagerAccount'", EditText.class);
    // These three TextViews act as buttons, so taps on them reach onClick, while the two EditTexts
    // above take input directly.
    view = Utils.findRequiredView(source, R.id.tv_manager_bank_type, "field 'tvManagerBankType' and method 'onClick'");
    target.tvManagerBankType = Utils.castView(view, R.id.tv_manager_bank_type, "field 'tvManagerBankType'", TextView.class);
    tvManagerBankTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager_bank_pca, "field 'tvManagerBankPca' and method 'onClick'");
    target.tvManagerBankPca = Utils.castView(view, R.id.tv_manager_bank_pca, "field 'tvManagerBankPca'", TextView.class);
    tvManagerBankPcaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager_bank_branch, "field 'tvManagerBankBranch' and method 'onClick'");
    target.tvManagerBankBranch = Utils.castView(view, R.id.tv_manager_bank_branch, "field 'tvManagerBankBranch'", TextView.class);
    tvManagerBankBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three image rows below follow the card pattern: a clickable RelativeLayout with a
    // separately bound ImageView.
    view = Utils.findRequiredView(source, R.id.rl_jssqh_img, "field 'rlJssqhImg' and method 'onClick'");
    target.rlJssqhImg = Utils.castView(view, R.id.rl_jssqh_img, "field 'rlJssqhImg'", RelativeLayout.class);
    rlJssqhImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivJssqhImg = Utils.findRequiredViewAsType(source, R.id.iv_jssqh_img, "field 'ivJssqhImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_license_img, "field 'rlShopLicenseImg' and method 'onClick'");
    target.rlShopLicenseImg = Utils.castView(view, R.id.rl_shop_license_img, "field 'rlShopLicenseImg'", RelativeLayout.class);
    rlShopLicenseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivShopLicenseImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_license_img, "field 'ivShopLicenseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_card_img, "field 'rlBankCardImg' and method 'onClick'");
    target.rlBankCardImg = Utils.castView(view, R.id.rl_bank_card_img, "field 'rlBankCardImg'", RelativeLayout.class);
    rlBankCardImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBankCardImg = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_img, "field 'ivBankCardImg'", ImageView.class);
    // The back and next buttons are cast to QMUIRoundButton, so the layout must declare that
    // widget type for these ids or the cast fails.
    view = Utils.findRequiredView(source, R.id.rb_back, "field 'rbBack' and method 'onClick'");
    target.rbBack = Utils.castView(view, R.id.rb_back, "field 'rbBack'", QMUIRoundButton.class);
    rbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    rbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantNewCertifiedThreeTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment holds no view references after
    // unbinding; fragment code reading these fields after unbind sees null.
    target.llSettleType = null;
    target.ivSettleTypeLeft = null;
    target.llSettleTypeLeft = null;
    target.ivSettleTypeRight = null;
    target.llSettleTypeRight = null;
    target.llSettleTypeBottom = null;
    target.ivSettleTypeBottomLeft = null;
    target.llSettleTypeBottomLeft = null;
    target.ivSettleTypeBottomRight = null;
    target.llSettleTypeBottomRight = null;
    target.llBottom = null;
    target.rlCardFrontImg = null;
    target.ivCardFrontImg = null;
    target.tvCardFrontImg = null;
    target.ivCardBackImg = null;
    target.rlCardBackImg = null;
    target.tvCardBackImg = null;
    target.etMerchantName = null;
    target.etCardId = null;
    target.tvCardStart = null;
    target.ll_card_end_type_choose = null;
    target.iv_card_end_choose = null;
    target.ll_card_end_type_long = null;
    target.iv_card_end_long = null;
    target.ll_card_end_choose = null;
    target.tvCardEnd = null;
    target.etManager = null;
    target.etManagerAccount = null;
    target.tvManagerBankType = null;
    target.tvManagerBankPca = null;
    target.tvManagerBankBranch = null;
    target.rlJssqhImg = null;
    target.ivJssqhImg = null;
    target.rlShopLicenseImg = null;
    target.ivShopLicenseImg = null;
    target.rlBankCardImg = null;
    target.ivBankCardImg = null;
    target.rbBack = null;
    target.rbNext = null;

    // Each listener is an anonymous class that captured target, so the view would keep the
    // fragment reachable until its listener is removed; the stored reference is then dropped as
    // well.
    llSettleTypeLeftView.setOnClickListener(null);
    llSettleTypeLeftView = null;
    llSettleTypeRightView.setOnClickListener(null);
    llSettleTypeRightView = null;
    llSettleTypeBottomLeftView.setOnClickListener(null);
    llSettleTypeBottomLeftView = null;
    llSettleTypeBottomRightView.setOnClickListener(null);
    llSettleTypeBottomRightView = null;
    rlCardFrontImgView.setOnClickListener(null);
    rlCardFrontImgView = null;
    rlCardBackImgView.setOnClickListener(null);
    rlCardBackImgView = null;
    tvCardStartView.setOnClickListener(null);
    tvCardStartView = null;
    llCardEndTypeChooseView.setOnClickListener(null);
    llCardEndTypeChooseView = null;
    llCardEndTypeLongView.setOnClickListener(null);
    llCardEndTypeLongView = null;
    llCardEndChooseView.setOnClickListener(null);
    llCardEndChooseView = null;
    tvManagerBankTypeView.setOnClickListener(null);
    tvManagerBankTypeView = null;
    tvManagerBankPcaView.setOnClickListener(null);
    tvManagerBankPcaView = null;
    tvManagerBankBranchView.setOnClickListener(null);
    tvManagerBankBranchView = null;
    rlJssqhImgView.setOnClickListener(null);
    rlJssqhImgView = null;
    rlShopLicenseImgView.setOnClickListener(null);
    rlShopLicenseImgView = null;
    rlBankCardImgView.setOnClickListener(null);
    rlBankCardImgView = null;
    rbBackView.setOnClickListener(null);
    rbBackView = null;
    // rbNext is the last of the eighteen; any clickable binding added to the constructor needs its
    // own field and a matching pair of lines here.
    rbNextView.setOnClickListener(null);
    rbNextView = null;
  }
}
