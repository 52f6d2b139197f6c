/*
 * Binds RegThreeFragment's layout views to its fields and sends clicks from 27 views to its single
 * onClick(View) method, implementing ButterKnife's Unbinder. The constructor looks up each view
 * under the source root by id, casts it to the field's declared type and assigns it to the
 * fragment. Every clickable view is also kept in one of this object's own View fields. Each
 * clickable view gets a DebouncingOnClickListener that calls target.onClick(v), so the fragment
 * tells the controls apart by v.getId(). unbind() may run only once; it nulls the fragment's view
 * fields and removes every listener this constructor set.
 */
package com.dalrodex.zmrapp.view.reg;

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

public class RegThreeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings. unbind() sets it to null and later uses that null to detect a
   * second call.
   */
  private RegThreeFragment target;

  /**
   * Clickable views are held here as well as on the fragment, so unbind() can still detach their
   * listeners after it has nulled the fragment's references.
   */
  private View ivLicenseFrontImgView;

  private View ivLicenseFrontImgDelView;

  private View ivShopHeadView;

  private View ivShopHeadDelView;

  private View ivShopCashImgTopView;

  private View ivShopCashImgTopDelView;

  private View ivShopCashImgBottomView;

  private View ivShopCashImgBottomDelView;

  private View ivShopAreaView;

  private View ivShopAreaDelView;

  private View ivCardFrontImgView;

  private View ivCardFrontImgDelView;

  private View ivCardBackImgView;

  private View ivCardBackImgDelView;

  private View tvPcaView;

  private View tvLicenseStartView;

  private View tvLicenseEndView;

  private View llLicenseEndTypeLongView;

  private View tvCardStartView;

  private View tvCardEndView;

  private View llCardEndTypeLongView;

  private View tvSwitchYyzzView;

  private View rbNextView;

  /**
   * The four scan icons have no field on the fragment, so these references are the only handle
   * unbind() has to clear their listeners.
   */
  private View ivScanLicenseNameView;

  private View ivScanLicenseNoView;

  private View ivScanCardNameView;

  private View ivScanCardIdView;

  /**
   * findRequiredView throws IllegalStateException when an id is absent from source, quoting the
   * description string. castView throws when the view is not of the requested class. A layout that
   * lacks or retypes any of these ids therefore fails here, during binding, instead of with a null
   * or cast error later in the fragment.
   */
  public RegThreeFragment_ViewBinding(final RegThreeFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the looked-up view while the view is cast onto the
    // fragment field, stored for unbind() and given its listener.
    View view;
    // Fields typed as plain View need no cast, so findRequiredView alone is enough.
    target.svOne = Utils.findRequiredView(source, R.id.sv_one, "field 'svOne'");
    target.svTwo = Utils.findRequiredView(source, R.id.sv_two, "field 'svTwo'");
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // take no click listener.
    target.rvListTwo = Utils.findRequiredViewAsType(source, R.id.rv_list_two, "field 'rvListTwo'", RecyclerView.class);
    target.rlLicenseFrontImg = Utils.findRequiredViewAsType(source, R.id.rl_license_front_img, "field 'rlLicenseFrontImg'", RelativeLayout.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_license_front_img, "field 'ivLicenseFrontImg' and method 'onClick'");
    target.ivLicenseFrontImg = Utils.castView(view, R.id.iv_license_front_img, "field 'ivLicenseFrontImg'", ImageView.class);
    ivLicenseFrontImgView = view;
    // The listener captures the constructor's final target parameter, not the field, so it keeps
    // the fragment reachable until unbind() removes it. DebouncingOnClickListener ignores any
    // click on a debounced view that arrives before its posted re-enable runs on the main thread.
    // A quick double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to this same method, and the fragment picks the action from
        // v.getId().
        target.onClick(v);
      }
    });
    // Each image slot is paired with a delete icon bound the same way. Both ids arrive at the one
    // onClick, which must handle them separately.
    view = Utils.findRequiredView(source, R.id.iv_license_front_img_del, "field 'ivLicenseFrontImgDel' and method 'onClick'");
    target.ivLicenseFrontImgDel = Utils.castView(view, R.id.iv_license_front_img_del, "field 'ivLicenseFrontImgDel'", ImageView.class);
    ivLicenseFrontImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_head, "field 'ivShopHead' and method 'onClick'");
    target.ivShopHead = Utils.castView(view, R.id.iv_shop_head, "field 'ivShopHead'", ImageView.class);
    ivShopHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_head_del, "field 'ivShopHeadDel' and method 'onClick'");
    target.ivShopHeadDel = Utils.castView(view, R.id.iv_shop_head_del, "field 'ivShopHeadDel'", ImageView.class);
    ivShopHeadDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container layout is bound without a listener; clicks are wired only on the image view
    // bound just after it.
    target.rlShopCashImgTop = Utils.findRequiredViewAsType(source, R.id.rl_shop_cash_img_top, "field 'rlShopCashImgTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_cash_img_top, "field 'ivShopCashImgTop' and method 'onClick'");
    target.ivShopCashImgTop = Utils.castView(view, R.id.iv_shop_cash_img_top, "field 'ivShopCashImgTop'", ImageView.class);
    ivShopCashImgTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_cash_img_top_del, "field 'ivShopCashImgTopDel' and method 'onClick'");
    target.ivShopCashImgTopDel = Utils.castView(view, R.id.iv_shop_cash_img_top_del, "field 'ivShopCashImgTopDel'", ImageView.class);
    ivShopCashImgTopDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlShopCashImgBottom = Utils.findRequiredViewAsType(source, R.id.rl_shop_cash_img_bottom, "field 'rlShopCashImgBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_cash_img_bottom, "field 'ivShopCashImgBottom' and method 'onClick'");
    target.ivShopCashImgBottom = Utils.castView(view, R.id.iv_shop_cash_img_bottom, "field 'ivShopCashImgBottom'", ImageView.class);
    ivShopCashImgBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_cash_img_bottom_del, "field 'ivShopCashImgBottomDel' and method 'onClick'");
    target.ivShopCashImgBottomDel = Utils.castView(view, R.id.iv_shop_cash_img_bottom_del, "field 'ivShopCashImgBottomDel'", ImageView.class);
    ivShopCashImgBottomDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as the slots above: image view and delete icon each get their own debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_shop_area, "field 'ivShopArea' and method 'onClick'");
    target.ivShopArea = Utils.castView(view, R.id.iv_shop_area, "field 'ivShopArea'", ImageView.class);
    ivShopAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_area_del, "field 'ivShopAreaDel' and method 'onClick'");
    target.ivShopAreaDel = Utils.castView(view, R.id.iv_shop_area_del, "field 'ivShopAreaDel'", ImageView.class);
    ivShopAreaDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only as a field; it never reaches onClick.
    target.viewImgBottom = Utils.findRequiredView(source, R.id.view_img_bottom, "field 'viewImgBottom'");
    target.llCardImg = Utils.findRequiredViewAsType(source, R.id.ll_card_img, "field 'llCardImg'", LinearLayout.class);
    // The card image pair follows the same image-plus-delete pattern as the shop slots.
    view = Utils.findRequiredView(source, R.id.iv_card_front_img, "field 'ivCardFrontImg' and method 'onClick'");
    target.ivCardFrontImg = Utils.castView(view, R.id.iv_card_front_img, "field 'ivCardFrontImg'", ImageView.class);
    ivCardFrontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front_img_del, "field 'ivCardFrontImgDel' and method 'onClick'");
    target.ivCardFrontImgDel = Utils.castView(view, R.id.iv_card_front_img_del, "field 'ivCardFrontImgDel'", ImageView.class);
    ivCardFrontImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back_img, "field 'ivCardBackImg' and method 'onClick'");
    target.ivCardBackImg = Utils.castView(view, R.id.iv_card_back_img, "field 'ivCardBackImg'", ImageView.class);
    ivCardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back_img_del, "field 'ivCardBackImgDel' and method 'onClick'");
    target.ivCardBackImgDel = Utils.castView(view, R.id.iv_card_back_img_del, "field 'ivCardBackImgDel'", ImageView.class);
    ivCardBackImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container and the EditText fields below get no click listener, so they never reach
    // onClick.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.etLicenseName = Utils.findRequiredViewAsType(source, R.id.et_license_name, "field 'etLicenseName'", EditText.class);
    target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_license_no, "field 'etLicenseNo'", EditText.class);
    // A TextView bound as a click target, so taps on it go through the same debounced onClick as
    // the image slots.
    view = Utils.findRequiredView(source, R.id.tv_pca, "field 'tvPca' and method 'onClick'");
    target.tvPca = Utils.castView(view, R.id.tv_pca, "field 'tvPca'", TextView.class);
    tvPcaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // The start and end texts each take clicks of their own and are told apart by id in onClick.
    view = Utils.findRequiredView(source, R.id.tv_license_start, "field 'tvLicenseStart' and method 'onClick'");
    target.tvLicenseStart = Utils.castView(view, R.id.tv_license_start, "field 'tvLicenseStart'", TextView.class);
    tvLicenseStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_end, "field 'tvLicenseEnd' and method 'onClick'");
    target.tvLicenseEnd = Utils.castView(view, R.id.tv_license_end, "field 'tvLicenseEnd'", TextView.class);
    tvLicenseEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The LinearLayout itself is the click target. The ImageView bound right after it has no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_license_end_type_long, "field 'llLicenseEndTypeLong' and method 'onClick'");
    target.llLicenseEndTypeLong = Utils.castView(view, R.id.ll_license_end_type_long, "field 'llLicenseEndTypeLong'", LinearLayout.class);
    llLicenseEndTypeLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up as a field only; no listener is attached.
    target.ivLicenseEndLong = Utils.findRequiredViewAsType(source, R.id.iv_license_end_long, "field 'ivLicenseEndLong'", ImageView.class);
    target.llCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_card_info, "field 'llCardInfo'", LinearLayout.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    // The card start and end texts and the row after them are wired exactly like the license ones
    // above.
    view = Utils.findRequiredView(source, R.id.tv_card_start, "field 'tvCardStart' and method 'onClick'");
    target.tvCardStart = Utils.castView(view, R.id.tv_card_start, "field 'tvCardStart'", TextView.class);
    tvCardStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_end, "field 'tvCardEnd' and method 'onClick'");
    target.tvCardEnd = Utils.castView(view, R.id.tv_card_end, "field 'tvCardEnd'", TextView.class);
    tvCardEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_end_type_long, "field 'llCardEndTypeLong' and method 'onClick'");
    target.llCardEndTypeLong = Utils.castView(view, R.id.ll_card_end_type_long, "field 'llCardEndTypeLong'", LinearLayout.class);
    llCardEndTypeLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCardEndLong = Utils.findRequiredViewAsType(source, R.id.iv_card_end_long, "field 'ivCardEndLong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_yyzz, "field 'tvSwitchYyzz' and method 'onClick'");
    target.tvSwitchYyzz = Utils.castView(view, R.id.tv_switch_yyzz, "field 'tvSwitchYyzz'", TextView.class);
    tvSwitchYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    // The cast requires the rb_next view to be a QMUIRoundButton; any other class makes castView
    // throw.
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    rbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for its click only: the description mentions just the method, and the view is not
    // assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.iv_scan_license_name, "method 'onClick'");
    ivScanLicenseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_license_no, "method 'onClick'");
    ivScanLicenseNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_card_name, "method 'onClick'");
    ivScanCardNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_card_id, "method 'onClick'");
    ivScanCardIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local before nulling the field, so the rest of the method can still clear
   * the fragment. A second call finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    RegThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling here, before any other step, marks the binding as cleared.
    this.target = null;

    // Dropping the fragment's view references lets the view tree be released while the fragment
    // object itself is still held.
    target.svOne = null;
    target.svTwo = null;
    target.rvListTwo = null;
    target.rlLicenseFrontImg = null;
    target.ivLicenseFrontImg = null;
    target.ivLicenseFrontImgDel = null;
    target.ivShopHead = null;
    target.ivShopHeadDel = null;
    target.rlShopCashImgTop = null;
    target.ivShopCashImgTop = null;
    target.ivShopCashImgTopDel = null;
    target.rlShopCashImgBottom = null;
    target.ivShopCashImgBottom = null;
    target.ivShopCashImgBottomDel = null;
    target.ivShopArea = null;
    target.ivShopAreaDel = null;
    target.viewImgBottom = null;
    target.llCardImg = null;
    target.ivCardFrontImg = null;
    target.ivCardFrontImgDel = null;
    target.ivCardBackImg = null;
    target.ivCardBackImgDel = null;
    target.llInfo = null;
    target.etLicenseName = null;
    target.etLicenseNo = null;
    target.tvPca = null;
    target.etAddress = null;
    target.tvLicenseStart = null;
    target.tvLicenseEnd = null;
    target.llLicenseEndTypeLong = null;
    target.ivLicenseEndLong = null;
    target.llCardInfo = null;
    target.etCardName = null;
    target.etCardId = null;
    target.tvCardStart = null;
    target.tvCardEnd = null;
    target.llCardEndTypeLong = null;
    target.ivCardEndLong = null;
    target.tvSwitchYyzz = null;
    target.rbNext = null;

    // Removing each listener cuts the link from the view to the anonymous listener and, through
    // it, to the fragment; the stored View is then nulled. These calls rely on the constructor
    // having set every field, which it either does or throws.
    ivLicenseFrontImgView.setOnClickListener(null);
    ivLicenseFrontImgView = null;
    ivLicenseFrontImgDelView.setOnClickListener(null);
    ivLicenseFrontImgDelView = null;
    ivShopHeadView.setOnClickListener(null);
    ivShopHeadView = null;
    ivShopHeadDelView.setOnClickListener(null);
    ivShopHeadDelView = null;
    ivShopCashImgTopView.setOnClickListener(null);
    ivShopCashImgTopView = null;
    ivShopCashImgTopDelView.setOnClickListener(null);
    ivShopCashImgTopDelView = null;
    ivShopCashImgBottomView.setOnClickListener(null);
    ivShopCashImgBottomView = null;
    ivShopCashImgBottomDelView.setOnClickListener(null);
    ivShopCashImgBottomDelView = null;
    ivShopAreaView.setOnClickListener(null);
    ivShopAreaView = null;
    ivShopAreaDelView.setOnClickListener(null);
    ivShopAreaDelView = null;
    ivCardFrontImgView.setOnClickListener(null);
    ivCardFrontImgView = null;
    ivCardFrontImgDelView.setOnClickListener(null);
    ivCardFrontImgDelView = null;
    ivCardBackImgView.setOnClickListener(null);
    ivCardBackImgView = null;
    ivCardBackImgDelView.setOnClickListener(null);
    ivCardBackImgDelView = null;
    tvPcaView.setOnClickListener(null);
    tvPcaView = null;
    tvLicenseStartView.setOnClickListener(null);
    tvLicenseStartView = null;
    tvLicenseEndView.setOnClickListener(null);
    tvLicenseEndView = null;
    llLicenseEndTypeLongView.setOnClickListener(null);
    llLicenseEndTypeLongView = null;
    tvCardStartView.setOnClickListener(null);
    tvCardStartView = null;
    tvCardEndView.setOnClickListener(null);
    tvCardEndView = null;
    llCardEndTypeLongView.setOnClickListener(null);
    llCardEndTypeLongView = null;
    tvSwitchYyzzView.setOnClickListener(null);
    tvSwitchYyzzView = null;
    rbNextView.setOnClickListener(null);
    rbNextView = null;
    // The scan icons are cleared here too, though the fragment never held fields for them.
    ivScanLicenseNameView.setOnClickListener(null);
    ivScanLicenseNameView = null;
    ivScanLicenseNoView.setOnClickListener(null);
    ivScanLicenseNoView = null;
    ivScanCardNameView.setOnClickListener(null);
    ivScanCardNameView = null;
    ivScanCardIdView.setOnClickListener(null);
    ivScanCardIdView = null;
  }
}
