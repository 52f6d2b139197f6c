/*
 * Binds the views of MerchantCertifiedThreeTwoFragment's layout to the fragment's fields, and
 * sends taps on seventeen of them to the fragment's single onClick(View) method. The constructor
 * looks up each view by id under the given root, checks its class, and assigns it to the matching
 * target field. For each clickable view it also keeps the view in a private field and attaches a
 * debouncing listener. unbind() must be called once, after construction. It nulls every target
 * field and detaches every listener. The private fields exist only so unbind can reach the views
 * that carry listeners.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

/**
 * Holds the fragment and the clicked views between construction and unbind; nothing here is reused
 * after unbind.
 */
public class MerchantCertifiedThreeTwoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. Once unbind sets it to null, it also marks the binding
   * as already cleared.
   */
  private MerchantCertifiedThreeTwoFragment target;

  /**
   * Each private View field holds one view that got a listener, so unbind can remove that listener
   * after the fragment's own fields are nulled. The fields stay set until unbind runs.
   */
  private View viewLicenseImg;

  private View viewLicenseImgDel;

  private View viewProfession;

  private View viewRange;

  private View viewLicenseStart;

  private View viewLicenseEnd;

  private View viewLicenseEndTypeLong;

  private View viewPca;

  private View viewCardFrontImg;

  private View viewCardFrontImgDel;

  private View viewCardBackImg;

  private View viewCardBackImgDel;

  private View viewCardStart;

  private View viewCardEnd;

  private View viewCardEndTypeLong;

  private View viewBack;

  private View viewNext;

  /**
   * source must be the inflated root that contains every id used below. If an id is missing, or a
   * view has the wrong class, ButterKnife's Utils throws IllegalStateException and uses the quoted
   * text to name the field or method in the message. Fields assigned before such a failure keep
   * their values.
   */
  public MerchantCertifiedThreeTwoFragment_ViewBinding(
      final MerchantCertifiedThreeTwoFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views follow two steps. findRequiredView returns an untyped View, and castView
    // checks it against the field's type. The same View is then kept in a private field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_license_img, "field 'ivLicenseImg' and method 'onClick'");
    target.ivLicenseImg = Utils.castView(view, R.id.iv_license_img, "field 'ivLicenseImg'", ImageView.class);
    viewLicenseImg = view;
    // DebouncingOnClickListener uses one enabled flag shared by every such listener, and
    // re-enables it with a post to the main thread. A second tap on any bound view before that
    // post runs is dropped. All the clickable views here pass the tapped view to the same
    // target.onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license_img_del, "field 'ivLicenseImgDel' and method 'onClick'");
    target.ivLicenseImgDel = Utils.castView(view, R.id.iv_license_img_del, "field 'ivLicenseImgDel'", ImageView.class);
    viewLicenseImgDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need a typed field but no listener go through findRequiredViewAsType, which finds
    // and casts in one call. They are not kept in a private field, because unbind has no listener
    // to remove from them.
    target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_license_no, "field 'etLicenseNo'", EditText.class);
    target.etLicenseName = Utils.findRequiredViewAsType(source, R.id.et_license_name, "field 'etLicenseName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_profession, "field 'tvProfession' and method 'onClick'");
    target.tvProfession = Utils.castView(view, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    viewProfession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_range, "field 'tvRange' and method 'onClick'");
    target.tvRange = Utils.castView(view, R.id.tv_range, "field 'tvRange'", TextView.class);
    viewRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_start, "field 'tvLicenseStart' and method 'onClick'");
    target.tvLicenseStart = Utils.castView(view, R.id.tv_license_start, "field 'tvLicenseStart'", TextView.class);
    viewLicenseStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_end, "field 'tvLicenseEnd' and method 'onClick'");
    target.tvLicenseEnd = Utils.castView(view, R.id.tv_license_end, "field 'tvLicenseEnd'", TextView.class);
    viewLicenseEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The LinearLayout row is the clickable view here. The image inside it, iv_license_end_long,
    // is bound below only as a plain field, without a listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_license_end_type_long, "field 'll_license_end_type_long' and method 'onClick'");
    target.ll_license_end_type_long = Utils.castView(view, R.id.ll_license_end_type_long, "field 'll_license_end_type_long'", LinearLayout.class);
    viewLicenseEndTypeLong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_license_end_long = Utils.findRequiredViewAsType(source, R.id.iv_license_end_long, "field 'iv_license_end_long'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pca, "field 'tvPca' and method 'onClick'");
    target.tvPca = Utils.castView(view, R.id.tv_pca, "field 'tvPca'", TextView.class);
    viewPca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_front_img, "field 'ivCardFrontImg' and method 'onClick'");
    target.ivCardFrontImg = Utils.castView(view, R.id.iv_card_front_img, "field 'ivCardFrontImg'", ImageView.class);
    viewCardFrontImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front_img_del, "field 'ivCardFrontImgDel' and method 'onClick'");
    target.ivCardFrontImgDel = Utils.castView(view, R.id.iv_card_front_img_del, "field 'ivCardFrontImgDel'", ImageView.class);
    viewCardFrontImgDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back_img, "field 'ivCardBackImg' and method 'onClick'");
    target.ivCardBackImg = Utils.castView(view, R.id.iv_card_back_img, "field 'ivCardBackImg'", ImageView.class);
    viewCardBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back_img_del, "field 'ivCardBackImgDel' and method 'onClick'");
    target.ivCardBackImgDel = Utils.castView(view, R.id.iv_card_back_img_del, "field 'ivCardBackImgDel'", ImageView.class);
    viewCardBackImgDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_card_start, "field 'tvCardStart' and method 'onClick'");
    target.tvCardStart = Utils.castView(view, R.id.tv_card_start, "field 'tvCardStart'", TextView.class);
    viewCardStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_end, "field 'tvCardEnd' and method 'onClick'");
    target.tvCardEnd = Utils.castView(view, R.id.tv_card_end, "field 'tvCardEnd'", TextView.class);
    viewCardEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card's row works the same way as the license's row: the LinearLayout takes the click,
    // and iv_card_end_long is bound below only as a field.
    view = Utils.findRequiredView(source, R.id.ll_card_end_type_long, "field 'll_card_end_type_long' and method 'onClick'");
    target.ll_card_end_type_long = Utils.castView(view, R.id.ll_card_end_type_long, "field 'll_card_end_type_long'", LinearLayout.class);
    viewCardEndTypeLong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_card_end_long = Utils.findRequiredViewAsType(source, R.id.iv_card_end_long, "field 'iv_card_end_long'", ImageView.class);
    // Both bottom buttons are cast to QMUIRoundButton. They are wired the same way as every other
    // clickable view and reach the same onClick.
    view = Utils.findRequiredView(source, R.id.rb_back, "field 'rbBack' and method 'onClick'");
    target.rbBack = Utils.castView(view, R.id.rb_back, "field 'rbBack'", QMUIRoundButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before this.target is cleared. Clearing happens before any
    // other work, so a second unbind call hits the null check and throws IllegalStateException
    // instead of running twice.
    MerchantCertifiedThreeTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 24 view fields on the fragment, so it keeps no references to the views once they
    // are unbound. Fragment code that reads these fields after unbind gets null.
    target.ivLicenseImg = null;
    target.ivLicenseImgDel = null;
    target.etLicenseNo = null;
    target.etLicenseName = null;
    target.tvProfession = null;
    target.tvRange = null;
    target.tvLicenseStart = null;
    target.tvLicenseEnd = null;
    target.ll_license_end_type_long = null;
    target.iv_license_end_long = null;
    target.tvPca = null;
    target.etAddress = null;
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
    target.rbBack = null;
    target.rbNext = null;

    // Each listener's anonymous class captures the fragment. Removing the listeners means the view
    // tree no longer references the fragment, and then the private references are dropped.
    viewLicenseImg.setOnClickListener(null);
    viewLicenseImg = null;
    viewLicenseImgDel.setOnClickListener(null);
    viewLicenseImgDel = null;
    viewProfession.setOnClickListener(null);
    viewProfession = null;
    viewRange.setOnClickListener(null);
    viewRange = null;
    viewLicenseStart.setOnClickListener(null);
    viewLicenseStart = null;
    viewLicenseEnd.setOnClickListener(null);
    viewLicenseEnd = null;
    viewLicenseEndTypeLong.setOnClickListener(null);
    viewLicenseEndTypeLong = null;
    viewPca.setOnClickListener(null);
    viewPca = null;
    viewCardFrontImg.setOnClickListener(null);
    viewCardFrontImg = null;
    viewCardFrontImgDel.setOnClickListener(null);
    viewCardFrontImgDel = null;
    viewCardBackImg.setOnClickListener(null);
    viewCardBackImg = null;
    viewCardBackImgDel.setOnClickListener(null);
    viewCardBackImgDel = null;
    viewCardStart.setOnClickListener(null);
    viewCardStart = null;
    viewCardEnd.setOnClickListener(null);
    viewCardEnd = null;
    viewCardEndTypeLong.setOnClickListener(null);
    viewCardEndTypeLong = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
