/*
 * Binds the registration fragment's views to its fields and routes clicks on fifteen of them to
 * one handler. The constructor looks up each view by id under the given root and casts it to the
 * field's type. For each clickable view it stores the view in a …View field and attaches a
 * debouncing listener that calls target.onClick with the clicked view. unbind reverses this once:
 * it clears the fragment fields, then detaches each listener through the stored views. Because
 * every listener calls the same onClick, the fragment has to tell clicks apart by the view's id.
 */
package com.dalrodex.zmrapp.view.reg;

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

public class RegOneFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind tests for null here to detect a second call,
   * and throws when it finds one.
   */
  private RegOneFragment target;

  /**
   * Each …View field keeps a view that got a click listener, so unbind can detach it. The two
   * scan icons have no field on the fragment, so these fields are their only reference.
   */
  private View ivCardFrontImgView;

  private View ivCardFrontImgDelView;

  private View ivCardBackImgView;

  private View ivCardBackImgDelView;

  private View ivCardHandImgView;

  private View ivCardHandImgDelView;

  private View tvCardStartView;

  private View tvCardEndView;

  private View llCardEndTypeLongView;

  private View tvRangeView;

  private View tvPcaView;

  private View tvSnTypeView;

  private View rbNextView;

  private View ivScanCardNameView;

  private View ivScanCardIdView;

  /**
   * There is no one-argument constructor, so the caller must pass source, the fragment's inflated
   * root; every lookup searches only below it. A missing id or a view of the wrong class throws
   * during construction, and the quoted description names the field or method in that error.
   */
  public RegOneFragment_ViewBinding(final RegOneFragment target, View source) {
    this.target = target;

    // Reused for every lookup. Each value is copied into its …View field before the next lookup
    // overwrites it, so moving a lookup between those two steps would leave the wrong view stored
    // for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_card_front_img, "field 'ivCardFrontImg' and method 'onClick'");
    target.ivCardFrontImg = Utils.castView(view, R.id.iv_card_front_img, "field 'ivCardFrontImg'", ImageView.class);
    ivCardFrontImgView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the reset posted by an
    // earlier click has run, so a quick double tap reaches onClick only once. The anonymous
    // listener captures target, which keeps the fragment reachable from this view until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front_img_del, "field 'ivCardFrontImgDel' and method 'onClick'");
    target.ivCardFrontImgDel = Utils.castView(view, R.id.iv_card_front_img_del, "field 'ivCardFrontImgDel'", ImageView.class);
    ivCardFrontImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the front image: the image and its delete control each get their own
    // listener, but both end in the one onClick.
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
    // These views have no click handler, so they are fetched and cast in one call and no …View
    // field is kept for them.
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    // The start and end date views are clickable, so they go back to the two-step find-then-cast
    // form and keep a …View field for unbind.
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
    // The whole row is bound as a LinearLayout and gets the listener. ivCardEndLong, bound next,
    // has no listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_card_end_type_long, "field 'llCardEndTypeLong' and method 'onClick'");
    target.llCardEndTypeLong = Utils.castView(view, R.id.ll_card_end_type_long, "field 'llCardEndTypeLong'", LinearLayout.class);
    llCardEndTypeLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCardEndLong = Utils.findRequiredViewAsType(source, R.id.iv_card_end_long, "field 'ivCardEndLong'", ImageView.class);
    target.llRange = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'llRange'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_range, "field 'tvRange' and method 'onClick'");
    target.tvRange = Utils.castView(view, R.id.tv_range, "field 'tvRange'", TextView.class);
    tvRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pca, "field 'tvPca' and method 'onClick'");
    target.tvPca = Utils.castView(view, R.id.tv_pca, "field 'tvPca'", TextView.class);
    tvPcaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.llXw = Utils.findRequiredViewAsType(source, R.id.ll_xw, "field 'llXw'", LinearLayout.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etBrandName = Utils.findRequiredViewAsType(source, R.id.et_brand_name, "field 'etBrandName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sn_type, "field 'tvSnType' and method 'onClick'");
    target.tvSnType = Utils.castView(view, R.id.tv_sn_type, "field 'tvSnType'", TextView.class);
    tvSnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_desc, "field 'tvBottomDesc'", TextView.class);
    // rbNext is cast to the QMUI round button class, so the layout must declare that class or a
    // subclass of it; any other class makes castView throw.
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    rbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scan icons are looked up only for their clicks. No cast is done and no fragment field is
    // set, so any View class is accepted for these ids.
    view = Utils.findRequiredView(source, R.id.iv_scan_card_name, "method 'onClick'");
    ivScanCardNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_card_id, "method 'onClick'");
    ivScanCardIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called at most once per binding, and a second call throws. this.target is cleared
   * before any other step, so a call that fails partway also cannot be repeated.
   */
  @Override
  public void unbind() {
    RegOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields lets the old view tree be released while the fragment object
    // lives on. After this, fragment code that reads these fields gets null.
    target.ivCardFrontImg = null;
    target.ivCardFrontImgDel = null;
    target.ivCardBackImg = null;
    target.ivCardBackImgDel = null;
    target.ivCardHandImg = null;
    target.ivCardHandImgDel = null;
    target.etCardName = null;
    target.etCardId = null;
    target.tvCardStart = null;
    target.tvCardEnd = null;
    target.llCardEndTypeLong = null;
    target.ivCardEndLong = null;
    target.llRange = null;
    target.tvRange = null;
    target.tvPca = null;
    target.etAddress = null;
    target.llXw = null;
    target.etShopName = null;
    target.etBrandName = null;
    target.etEmail = null;
    target.tvSnType = null;
    target.tvBottomDesc = null;
    target.rbNext = null;

    // Each listener is removed before its reference is dropped. Otherwise the listener's captured
    // target would keep the fragment reachable through the view for as long as the view lives.
    ivCardFrontImgView.setOnClickListener(null);
    ivCardFrontImgView = null;
    ivCardFrontImgDelView.setOnClickListener(null);
    ivCardFrontImgDelView = null;
    ivCardBackImgView.setOnClickListener(null);
    ivCardBackImgView = null;
    ivCardBackImgDelView.setOnClickListener(null);
    ivCardBackImgDelView = null;
    ivCardHandImgView.setOnClickListener(null);
    ivCardHandImgView = null;
    ivCardHandImgDelView.setOnClickListener(null);
    ivCardHandImgDelView = null;
    tvCardStartView.setOnClickListener(null);
    tvCardStartView = null;
    tvCardEndView.setOnClickListener(null);
    tvCardEndView = null;
    llCardEndTypeLongView.setOnClickListener(null);
    llCardEndTypeLongView = null;
    tvRangeView.setOnClickListener(null);
    tvRangeView = null;
    tvPcaView.setOnClickListener(null);
    tvPcaView = null;
    tvSnTypeView.setOnClickListener(null);
    tvSnTypeView = null;
    rbNextView.setOnClickListener(null);
    rbNextView = null;
    // The scan icons have no fragment field in the nulling block above, so removing their
    // listeners here is the only cleanup they get.
    ivScanCardNameView.setOnClickListener(null);
    ivScanCardNameView = null;
    ivScanCardIdView.setOnClickListener(null);
    ivScanCardIdView = null;
  }
}
