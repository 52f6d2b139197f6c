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

/**
 * Butter Knife binding for RegOneFragment. The constructor fills the fragment's view fields and
 * routes every clickable view to target.onClick. unbind undoes both, and can run only once.
 */
public class RegOneFragment_ViewBinding implements Unbinder {
  private RegOneFragment target;

  /**
   * Each view7f… field keeps a view that got a click listener, so unbind can detach it. The two
   * scan icons have no field on the fragment, so these fields are their only reference.
   */
  private View view7f080209;

  private View view7f08020a;

  private View view7f080205;

  private View view7f080206;

  private View view7f08020b;

  private View view7f08020c;

  private View view7f0805ff;

  private View view7f0805fc;

  private View view7f0802fe;

  private View view7f080755;

  private View view7f080742;

  private View view7f0807ab;

  private View view7f080423;

  private View view7f080281;

  private View view7f080280;

  /**
   * source must be the fragment's inflated layout. findRequiredView throws if an id is absent, and
   * castView throws if the view has another type. The quoted strings only name the field in that
   * error message.
   */
  public RegOneFragment_ViewBinding(final RegOneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_card_front_img, "field 'ivCardFrontImg' and method 'onClick'");
    target.ivCardFrontImg = Utils.castView(view, R.id.iv_card_front_img, "field 'ivCardFrontImg'", ImageView.class);
    view7f080209 = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front_img_del, "field 'ivCardFrontImgDel' and method 'onClick'");
    target.ivCardFrontImgDel = Utils.castView(view, R.id.iv_card_front_img_del, "field 'ivCardFrontImgDel'", ImageView.class);
    view7f08020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back_img, "field 'ivCardBackImg' and method 'onClick'");
    target.ivCardBackImg = Utils.castView(view, R.id.iv_card_back_img, "field 'ivCardBackImg'", ImageView.class);
    view7f080205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back_img_del, "field 'ivCardBackImgDel' and method 'onClick'");
    target.ivCardBackImgDel = Utils.castView(view, R.id.iv_card_back_img_del, "field 'ivCardBackImgDel'", ImageView.class);
    view7f080206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_hand_img, "field 'ivCardHandImg' and method 'onClick'");
    target.ivCardHandImg = Utils.castView(view, R.id.iv_card_hand_img, "field 'ivCardHandImg'", ImageView.class);
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_hand_img_del, "field 'ivCardHandImgDel' and method 'onClick'");
    target.ivCardHandImgDel = Utils.castView(view, R.id.iv_card_hand_img_del, "field 'ivCardHandImgDel'", ImageView.class);
    view7f08020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so they are fetched and cast in one call and no view7f…
    // field is kept for them.
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_card_start, "field 'tvCardStart' and method 'onClick'");
    target.tvCardStart = Utils.castView(view, R.id.tv_card_start, "field 'tvCardStart'", TextView.class);
    view7f0805ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_end, "field 'tvCardEnd' and method 'onClick'");
    target.tvCardEnd = Utils.castView(view, R.id.tv_card_end, "field 'tvCardEnd'", TextView.class);
    view7f0805fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_end_type_long, "field 'llCardEndTypeLong' and method 'onClick'");
    target.llCardEndTypeLong = Utils.castView(view, R.id.ll_card_end_type_long, "field 'llCardEndTypeLong'", LinearLayout.class);
    view7f0802fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivCardEndLong and llRange are bound for display only. Taps on the long-term row reach
    // onClick through llCardEndTypeLong.
    target.ivCardEndLong = Utils.findRequiredViewAsType(source, R.id.iv_card_end_long, "field 'ivCardEndLong'", ImageView.class);
    target.llRange = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'llRange'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_range, "field 'tvRange' and method 'onClick'");
    target.tvRange = Utils.castView(view, R.id.tv_range, "field 'tvRange'", TextView.class);
    view7f080755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pca, "field 'tvPca' and method 'onClick'");
    target.tvPca = Utils.castView(view, R.id.tv_pca, "field 'tvPca'", TextView.class);
    view7f080742 = view;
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
    view7f0807ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_desc, "field 'tvBottomDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    view7f080423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click. The fragment gets no field for this view and tells it apart only
    // by id inside onClick.
    view = Utils.findRequiredView(source, R.id.iv_scan_card_name, "method 'onClick'");
    view7f080281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_card_id, "method 'onClick'");
    view7f080280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws instead of silently passing.
    RegOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the fragment outlive its view without holding on to the
    // old view tree.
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

    // Each anonymous listener captures target. Clearing it breaks the link from the views back to
    // the fragment.
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
    view7f08020a.setOnClickListener(null);
    view7f08020a = null;
    view7f080205.setOnClickListener(null);
    view7f080205 = null;
    view7f080206.setOnClickListener(null);
    view7f080206 = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f08020c.setOnClickListener(null);
    view7f08020c = null;
    view7f0805ff.setOnClickListener(null);
    view7f0805ff = null;
    view7f0805fc.setOnClickListener(null);
    view7f0805fc = null;
    view7f0802fe.setOnClickListener(null);
    view7f0802fe = null;
    view7f080755.setOnClickListener(null);
    view7f080755 = null;
    view7f080742.setOnClickListener(null);
    view7f080742 = null;
    view7f0807ab.setOnClickListener(null);
    view7f0807ab = null;
    view7f080423.setOnClickListener(null);
    view7f080423 = null;
    view7f080281.setOnClickListener(null);
    view7f080281 = null;
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
  }
}
