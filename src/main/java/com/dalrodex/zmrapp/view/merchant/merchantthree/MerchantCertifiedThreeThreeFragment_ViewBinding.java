/*
 * Connects MerchantCertifiedThreeThreeFragment's identity-card, bank-account, settlement and
 * license views to its fields by id. Each clickable view gets a debounced listener that forwards
 * to the fragment's single onClick, which tells the views apart by the clicked view's id. Image
 * slots come in pairs, a picture view and a delete view, and both are clickable. The constructor
 * binds against the inflated layout. unbind undoes this in two passes, first nulling the
 * fragment's fields and then detaching every listener, and it throws if called a second time.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class MerchantCertifiedThreeThreeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null first, which is how a repeated unbind is detected.
   */
  private MerchantCertifiedThreeThreeFragment target;

  /**
   * Each field of this kind keeps a clickable view only so that unbind can clear its listener;
   * views bound without a listener get no such field.
   */
  private View ivCardFrontImgView;

  private View ivCardFrontImgDelView;

  private View ivCardBackImgView;

  private View ivCardBackImgDelView;

  private View tvCardStartView;

  private View tvCardEndView;

  private View llCardEndTypeLongView;

  private View ivCardHandImgView;

  private View ivCardHandImgDelView;

  private View ivJjkView;

  private View ivJjkDelView;

  private View tvBankPcaView;

  private View ivShopLicenseImgView;

  private View ivShopLicenseImgDelView;

  private View rbBackView;

  private View rbNextView;

  /**
   * source is the inflated root, and every lookup searches under it, so it must contain every id
   * bound below.
   */
  public MerchantCertifiedThreeThreeFragment_ViewBinding(
      MerchantCertifiedThreeThreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one step for views that need no listener; a
    // missing id or a wrong type throws, with the quoted field name in the message.
    target.llFfr = Utils.findRequiredViewAsType(source, R.id.ll_ffr, "field 'llFfr'", LinearLayout.class);
    View view;
    // Clickable views take two steps, a lookup and then castView, because the same uncast View is
    // also stored in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_card_front_img, "field 'ivCardFrontImg' and method 'onClick'");
    target.ivCardFrontImg = Utils.castView(view, R.id.iv_card_front_img, "field 'ivCardFrontImg'", ImageView.class);
    ivCardFrontImgView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run, so
    // a quick double tap on a picture reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete icon next to each picture also goes to onClick, and the fragment tells the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_card_front_img_del, "field 'ivCardFrontImgDel' and method 'onClick'");
    target.ivCardFrontImgDel = Utils.castView(view, R.id.iv_card_front_img_del, "field 'ivCardFrontImgDel'", ImageView.class);
    ivCardFrontImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back_img, "field 'ivCardBackImg' and method 'onClick'");
    target.ivCardBackImg = Utils.castView(view, R.id.iv_card_back_img, "field 'ivCardBackImg'", ImageView.class);
    ivCardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back_img_del, "field 'ivCardBackImgDel' and method 'onClick'");
    target.ivCardBackImgDel = Utils.castView(view, R.id.iv_card_back_img_del, "field 'ivCardBackImgDel'", ImageView.class);
    ivCardBackImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Merchant name and card number are plain text inputs, bound without listeners.
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    // The start and end date views are clickable text whose taps go to onClick rather than being
    // edited directly.
    view = Utils.findRequiredView(source, R.id.tv_card_start, "field 'tvCardStart' and method 'onClick'");
    target.tvCardStart = Utils.castView(view, R.id.tv_card_start, "field 'tvCardStart'", TextView.class);
    tvCardStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_end, "field 'tvCardEnd' and method 'onClick'");
    target.tvCardEnd = Utils.castView(view, R.id.tv_card_end, "field 'tvCardEnd'", TextView.class);
    tvCardEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks land on this long-term container, not on iv_card_end_long inside it, which is bound
    // only as a field.
    view = Utils.findRequiredView(source, R.id.ll_card_end_type_long, "field 'll_card_end_type_long' and method 'onClick'");
    target.ll_card_end_type_long = Utils.castView(view, R.id.ll_card_end_type_long, "field 'll_card_end_type_long'", LinearLayout.class);
    llCardEndTypeLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image inside the container is reached only through the field and has no listener of its
    // own.
    target.iv_card_end_long = Utils.findRequiredViewAsType(source, R.id.iv_card_end_long, "field 'iv_card_end_long'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_card_hand_img, "field 'ivCardHandImg' and method 'onClick'");
    target.ivCardHandImg = Utils.castView(view, R.id.iv_card_hand_img, "field 'ivCardHandImg'", ImageView.class);
    ivCardHandImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_hand_img_del, "field 'ivCardHandImgDel' and method 'onClick'");
    target.ivCardHandImgDel = Utils.castView(view, R.id.iv_card_hand_img_del, "field 'ivCardHandImgDel'", ImageView.class);
    ivCardHandImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description text and the debit-card row are bound without listeners, so they take no
    // clicks through this class.
    target.tvJszhDesc = Utils.findRequiredViewAsType(source, R.id.tv_jszh_desc, "field 'tvJszhDesc'", TextView.class);
    target.rlJjk = Utils.findRequiredViewAsType(source, R.id.rl_jjk, "field 'rlJjk'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_jjk, "field 'ivJjk' and method 'onClick'");
    target.ivJjk = Utils.castView(view, R.id.iv_jjk, "field 'ivJjk'", ImageView.class);
    ivJjkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jjk_del, "field 'ivJjkDel' and method 'onClick'");
    target.ivJjkDel = Utils.castView(view, R.id.iv_jjk_del, "field 'ivJjkDel'", ImageView.class);
    ivJjkDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Account owner, account number and bank type are typed directly into these inputs.
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", EditText.class);
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    target.etBankType = Utils.findRequiredViewAsType(source, R.id.et_bank_type, "field 'etBankType'", EditText.class);
    // tvBankPca is the only clickable view in the bank group, and its taps go to onClick.
    view = Utils.findRequiredView(source, R.id.tv_bank_pca, "field 'tvBankPca' and method 'onClick'");
    target.tvBankPca = Utils.castView(view, R.id.tv_bank_pca, "field 'tvBankPca'", TextView.class);
    tvBankPcaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankBranch = Utils.findRequiredViewAsType(source, R.id.et_bank_branch, "field 'etBankBranch'", EditText.class);
    // The bank-phone row and its input are bound separately, so the row can be handled apart from
    // the text it holds.
    target.llBankPhone = Utils.findRequiredViewAsType(source, R.id.ll_bank_phone, "field 'llBankPhone'", LinearLayout.class);
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'etBankPhone'", EditText.class);
    // The settlement RecyclerView is bound only as a field; this class sets no adapter on it.
    target.rvSettleType = Utils.findRequiredViewAsType(source, R.id.rv_settle_type, "field 'rvSettleType'", RecyclerView.class);
    target.llKhpz = Utils.findRequiredViewAsType(source, R.id.ll_khpz, "field 'llKhpz'", LinearLayout.class);
    // The license picture and its delete icon follow the same picture-plus-delete pattern as the
    // card images above.
    view = Utils.findRequiredView(source, R.id.iv_shop_license_img, "field 'ivShopLicenseImg' and method 'onClick'");
    target.ivShopLicenseImg = Utils.castView(view, R.id.iv_shop_license_img, "field 'ivShopLicenseImg'", ImageView.class);
    ivShopLicenseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_license_img_del, "field 'ivShopLicenseImgDel' and method 'onClick'");
    target.ivShopLicenseImgDel = Utils.castView(view, R.id.iv_shop_license_img_del, "field 'ivShopLicenseImgDel'", ImageView.class);
    ivShopLicenseImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTicket = Utils.findRequiredViewAsType(source, R.id.et_ticket, "field 'etTicket'", EditText.class);
    // The back and next buttons share the same onClick as every image and date view.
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

  /**
   * Copies target into a local before clearing the field, so the rest of the method can still null
   * the fragment's references.
   */
  @Override
  public void unbind() {
    MerchantCertifiedThreeThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment holds no view references after this point.
    target.llFfr = null;
    target.ivCardFrontImg = null;
    target.ivCardFrontImgDel = null;
    target.ivCardBackImg = null;
    target.ivCardBackImgDel = null;
    target.etMerchantName = null;
    target.etCardId = null;
    target.tvCardStart = null;
    target.tvCardEnd = null;
    target.ll_card_end_type_long = null;
    target.iv_card_end_long = null;
    target.ivCardHandImg = null;
    target.ivCardHandImgDel = null;
    target.tvJszhDesc = null;
    target.rlJjk = null;
    target.ivJjk = null;
    target.ivJjkDel = null;
    target.etOwner = null;
    target.etBankId = null;
    target.etBankType = null;
    target.tvBankPca = null;
    target.etBankBranch = null;
    target.llBankPhone = null;
    target.etBankPhone = null;
    target.rvSettleType = null;
    target.llKhpz = null;
    target.ivShopLicenseImg = null;
    target.ivShopLicenseImgDel = null;
    target.etTicket = null;
    target.rbBack = null;
    target.rbNext = null;

    // Each anonymous listener captured the constructor's target parameter, so removing the
    // listener is what releases the fragment from the view; the stored view field is nulled right
    // after.
    ivCardFrontImgView.setOnClickListener(null);
    ivCardFrontImgView = null;
    ivCardFrontImgDelView.setOnClickListener(null);
    ivCardFrontImgDelView = null;
    ivCardBackImgView.setOnClickListener(null);
    ivCardBackImgView = null;
    ivCardBackImgDelView.setOnClickListener(null);
    ivCardBackImgDelView = null;
    tvCardStartView.setOnClickListener(null);
    tvCardStartView = null;
    tvCardEndView.setOnClickListener(null);
    tvCardEndView = null;
    llCardEndTypeLongView.setOnClickListener(null);
    llCardEndTypeLongView = null;
    ivCardHandImgView.setOnClickListener(null);
    ivCardHandImgView = null;
    ivCardHandImgDelView.setOnClickListener(null);
    ivCardHandImgDelView = null;
    ivJjkView.setOnClickListener(null);
    ivJjkView = null;
    ivJjkDelView.setOnClickListener(null);
    ivJjkDelView = null;
    tvBankPcaView.setOnClickListener(null);
    tvBankPcaView = null;
    ivShopLicenseImgView.setOnClickListener(null);
    ivShopLicenseImgView = null;
    ivShopLicenseImgDelView.setOnClickListener(null);
    ivShopLicenseImgDelView = null;
    // Back and next are detached last, in the same order they were bound.
    rbBackView.setOnClickListener(null);
    rbBackView = null;
    rbNextView.setOnClickListener(null);
    rbNextView = null;
  }
}
