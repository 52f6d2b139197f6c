/*
 * Binds the views of MerchantCertifiedTwoFragment's layout to the fragment's fields and routes
 * clicks on fourteen of them to its onClick method, then undoes both in unbind. The constructor
 * looks up each id under the given source view, casts it to the field's type and stores it on the
 * fragment. For each clickable view it also keeps its own reference, so the listener can be
 * removed later. Every listener forwards the clicked view to target.onClick, so the fragment tells
 * controls apart by id. The source view must already contain every id, and unbind may run only
 * once per binding.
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

public class MerchantCertifiedTwoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value here is what makes a
   * second unbind throw.
   */
  private MerchantCertifiedTwoFragment target;

  /**
   * Each of these fields keeps a clickable view found in the constructor, so unbind can detach its
   * listener even after the fragment's own field for that view has been nulled.
   */
  private View rlLicenseImgClick;
  private View tvLicenseStartClick;
  private View llLicenseEndTypeChooseClick;
  private View llLicenseEndTypeLongClick;
  private View llLicenseEndChooseClick;
  private View rlCardFrontImgClick;
  private View rlCardBackImgClick;
  private View tvCardStartClick;
  private View llCardEndTypeChooseClick;
  private View llCardEndTypeLongClick;
  private View llCardEndChooseClick;
  private View rlCardHandImgClick;
  private View rbBackClick;
  private View rbNextClick;

  /**
   * source is the root searched for every id; target is final so the anonymous listeners below can
   * capture it.
   */
  public MerchantCertifiedTwoFragment_ViewBinding(final MerchantCertifiedTwoFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast lookup result so the same instance goes
    // into the fragment field, the click-field and the listener registration.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so a layout mismatch fails here rather than later as a null
    // field.
    target.llLicense = Utils.findRequiredViewAsType(source, R.id.ll_license, "field 'llLicense'", LinearLayout.class);
    target.ivLicenseImg = Utils.findRequiredViewAsType(source, R.id.iv_license_img, "field 'ivLicenseImg'", ImageView.class);
    // Clickable views are found uncast first and castView checks the type separately; the
    // description names both the field and onClick, so a lookup failure points at both users of
    // the view.
    view = Utils.findRequiredView(source, R.id.rl_license_img, "field 'rlLicenseImg' and method 'onClick'");
    target.rlLicenseImg = Utils.castView(view, R.id.rl_license_img, "field 'rlLicenseImg'", RelativeLayout.class);
    rlLicenseImgClick = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being dispatched, and only then calls doClick, so double taps do not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on unchanged, so onClick must branch on v.getId(); because
        // target is captured here, each listener keeps the fragment reachable until unbind removes
        // it.
        target.onClick(v);
      }
    });
    target.etLicenseName = Utils.findRequiredViewAsType(source, R.id.et_license_name, "field 'etLicenseName'", EditText.class);
    target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_license_no, "field 'etLicenseNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_license_start, "field 'tvLicenseStart' and method 'onClick'");
    target.tvLicenseStart = Utils.castView(view, R.id.tv_license_start, "field 'tvLicenseStart'", TextView.class);
    tvLicenseStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The end-date controls use snake_case field names; the description strings repeat those names
    // as they stand so error messages match the fragment's fields.
    view = Utils.findRequiredView(source, R.id.ll_license_end_type_choose, "field 'll_license_end_type_choose' and method 'onClick'");
    target.ll_license_end_type_choose = Utils.castView(view, R.id.ll_license_end_type_choose, "field 'll_license_end_type_choose'", LinearLayout.class);
    llLicenseEndTypeChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_license_end_choose = Utils.findRequiredViewAsType(source, R.id.iv_license_end_choose, "field 'iv_license_end_choose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_license_end_type_long, "field 'll_license_end_type_long' and method 'onClick'");
    target.ll_license_end_type_long = Utils.castView(view, R.id.ll_license_end_type_long, "field 'll_license_end_type_long'", LinearLayout.class);
    llLicenseEndTypeLongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_license_end_long = Utils.findRequiredViewAsType(source, R.id.iv_license_end_long, "field 'iv_license_end_long'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_license_end_choose, "field 'll_license_end_choose' and method 'onClick'");
    target.ll_license_end_choose = Utils.castView(view, R.id.ll_license_end_choose, "field 'll_license_end_choose'", LinearLayout.class);
    llLicenseEndChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLicenseEnd = Utils.findRequiredViewAsType(source, R.id.tv_license_end, "field 'tvLicenseEnd'", TextView.class);
    // The card section mirrors the license section: image holders, front and back tap areas, text
    // fields, a start date and the same three end-date controls.
    target.ivCardFrontImg = Utils.findRequiredViewAsType(source, R.id.iv_card_front_img, "field 'ivCardFrontImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_front_img, "field 'rlCardFrontImg' and method 'onClick'");
    target.rlCardFrontImg = Utils.castView(view, R.id.rl_card_front_img, "field 'rlCardFrontImg'", RelativeLayout.class);
    rlCardFrontImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCardBackImg = Utils.findRequiredViewAsType(source, R.id.iv_card_back_img, "field 'ivCardBackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_back_img, "field 'rlCardBackImg' and method 'onClick'");
    target.rlCardBackImg = Utils.castView(view, R.id.rl_card_back_img, "field 'rlCardBackImg'", RelativeLayout.class);
    rlCardBackImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_card_start, "field 'tvCardStart' and method 'onClick'");
    target.tvCardStart = Utils.castView(view, R.id.tv_card_start, "field 'tvCardStart'", TextView.class);
    tvCardStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_end_type_choose, "field 'll_card_end_type_choose' and method 'onClick'");
    target.ll_card_end_type_choose = Utils.castView(view, R.id.ll_card_end_type_choose, "field 'll_card_end_type_choose'", LinearLayout.class);
    llCardEndTypeChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_card_end_choose = Utils.findRequiredViewAsType(source, R.id.iv_card_end_choose, "field 'iv_card_end_choose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_end_type_long, "field 'll_card_end_type_long' and method 'onClick'");
    target.ll_card_end_type_long = Utils.castView(view, R.id.ll_card_end_type_long, "field 'll_card_end_type_long'", LinearLayout.class);
    llCardEndTypeLongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_card_end_long = Utils.findRequiredViewAsType(source, R.id.iv_card_end_long, "field 'iv_card_end_long'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_end_choose, "field 'll_card_end_choose' and method 'onClick'");
    target.ll_card_end_choose = Utils.castView(view, R.id.ll_card_end_choose, "field 'll_card_end_choose'", LinearLayout.class);
    llCardEndChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCardEnd = Utils.findRequiredViewAsType(source, R.id.tv_card_end, "field 'tvCardEnd'", TextView.class);
    // For the hand-held photo the clickable container is bound before its image, the reverse of
    // the front and back pairs; the order has no effect because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.rl_card_hand_img, "field 'rlCardHandImg' and method 'onClick'");
    target.rlCardHandImg = Utils.castView(view, R.id.rl_card_hand_img, "field 'rlCardHandImg'", RelativeLayout.class);
    rlCardHandImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCardHandImg = Utils.findRequiredViewAsType(source, R.id.iv_card_hand_img, "field 'ivCardHandImg'", ImageView.class);
    // rbBack and rbNext are QMUI round buttons and go to the same onClick, so the fragment decides
    // what back and next do.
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
    // Copying the field to a local lets the fields below be cleared through it after this.target
    // is nulled.
    MerchantCertifiedTwoFragment target = this.target;
    // A second call fails here instead of reaching the click-fields, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that an exception later in this method still leaves the
    // binding marked as done.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected even while the
    // fragment object is kept; any code reading these fields after unbind sees null.
    target.llLicense = null;
    target.ivLicenseImg = null;
    target.rlLicenseImg = null;
    target.etLicenseName = null;
    target.etLicenseNo = null;
    target.tvLicenseStart = null;
    target.ll_license_end_type_choose = null;
    target.iv_license_end_choose = null;
    target.ll_license_end_type_long = null;
    target.iv_license_end_long = null;
    target.ll_license_end_choose = null;
    target.tvLicenseEnd = null;
    target.ivCardFrontImg = null;
    target.rlCardFrontImg = null;
    target.ivCardBackImg = null;
    target.rlCardBackImg = null;
    target.etMerchantName = null;
    target.etCardId = null;
    target.tvCardStart = null;
    target.ll_card_end_type_choose = null;
    target.iv_card_end_choose = null;
    target.ll_card_end_type_long = null;
    target.iv_card_end_long = null;
    target.ll_card_end_choose = null;
    target.tvCardEnd = null;
    target.rlCardHandImg = null;
    target.ivCardHandImg = null;
    target.rbBack = null;
    target.rbNext = null;

    // Removing each listener breaks the view-to-fragment link made by the captured target; each
    // click-field is then nulled so the binding holds no views either.
    rlLicenseImgClick.setOnClickListener(null);
    rlLicenseImgClick = null;
    tvLicenseStartClick.setOnClickListener(null);
    tvLicenseStartClick = null;
    llLicenseEndTypeChooseClick.setOnClickListener(null);
    llLicenseEndTypeChooseClick = null;
    llLicenseEndTypeLongClick.setOnClickListener(null);
    llLicenseEndTypeLongClick = null;
    llLicenseEndChooseClick.setOnClickListener(null);
    llLicenseEndChooseClick = null;
    rlCardFrontImgClick.setOnClickListener(null);
    rlCardFrontImgClick = null;
    rlCardBackImgClick.setOnClickListener(null);
    rlCardBackImgClick = null;
    tvCardStartClick.setOnClickListener(null);
    tvCardStartClick = null;
    llCardEndTypeChooseClick.setOnClickListener(null);
    llCardEndTypeChooseClick = null;
    llCardEndTypeLongClick.setOnClickListener(null);
    llCardEndTypeLongClick = null;
    llCardEndChooseClick.setOnClickListener(null);
    llCardEndChooseClick = null;
    rlCardHandImgClick.setOnClickListener(null);
    rlCardHandImgClick = null;
    rbBackClick.setOnClickListener(null);
    rbBackClick = null;
    rbNextClick.setOnClickListener(null);
    rbNextClick = null;
  }
}
