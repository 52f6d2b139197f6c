/*
 * Binds a MerchantCertifiedOneFragment to its layout. Eighteen views under source are looked up by
 * id and assigned to the fragment's fields, and eight of them also get a debounced click listener
 * that forwards to target.onClick(View). The EditTexts, tvSnTitle, tvSnNumbet and rlSnInfo are
 * bound without a listener, so taps on them never reach onClick. References to the eight clickable
 * views are held here so unbind can remove their listeners, and unbind may run only once.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.dalrodex.zmrapp.R;

public class MerchantCertifiedOneFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the binding is already
   * cleared.
   */
  private MerchantCertifiedOneFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those first and still needs these
   * views to clear their listeners.
   */
  private View tvProfessionClick;
  private View tvZfbClick;
  private View tvWxCateClick;
  private View tvPcaClick;
  private View ivSnDelClick;
  private View tvSnScanClick;
  private View llAddSnClick;
  private View rbNextClick;

  public MerchantCertifiedOneFragment_ViewBinding(final MerchantCertifiedOneFragment target,
      View source) {
    this.target = target;

    View view;
    // Each EditText is found and type-checked in one step; a missing id or a wrong class throws
    // IllegalStateException citing the field named in the quoted text.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.etTicket = Utils.findRequiredViewAsType(source, R.id.et_ticket, "field 'etTicket'", EditText.class);
    // Each clickable view is fetched once into view, cast for the field, stored for unbind and
    // then given its listener, so each id is looked up only once.
    view = Utils.findRequiredView(source, R.id.tv_profession, "field 'tvProfession' and method 'onClick'");
    target.tvProfession = Utils.castView(view, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    tvProfessionClick = view;
    // All eight listeners share target.onClick, so the fragment tells controls apart only by the
    // View passed in. For example, a tap on tv_profession arrives as the TextView bound to
    // tvProfession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'tvZfb' and method 'onClick'");
    target.tvZfb = Utils.castView(view, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    tvZfbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_cate, "field 'tvWxCate' and method 'onClick'");
    target.tvWxCate = Utils.castView(view, R.id.tv_wx_cate, "field 'tvWxCate'", TextView.class);
    tvWxCateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etRange = Utils.findRequiredViewAsType(source, R.id.et_range, "field 'etRange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pca, "field 'tvPca' and method 'onClick'");
    target.tvPca = Utils.castView(view, R.id.tv_pca, "field 'tvPca'", TextView.class);
    tvPcaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // Here the ImageView itself receives the click, so onClick gets ivSnDel directly rather than a
    // surrounding layout.
    view = Utils.findRequiredView(source, R.id.iv_sn_del, "field 'ivSnDel' and method 'onClick'");
    target.ivSnDel = Utils.castView(view, R.id.iv_sn_del, "field 'ivSnDel'", ImageView.class);
    ivSnDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSnTitle = Utils.findRequiredViewAsType(source, R.id.tv_sn_title, "field 'tvSnTitle'", TextView.class);
    target.etSnCode = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'etSnCode'", EditText.class);
    target.tvSnNumbet = Utils.findRequiredViewAsType(source, R.id.tv_sn_numbet, "field 'tvSnNumbet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sn_scan, "field 'tvSnScan' and method 'onClick'");
    target.tvSnScan = Utils.castView(view, R.id.tv_sn_scan, "field 'tvSnScan'", TextView.class);
    tvSnScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlSnInfo = Utils.findRequiredViewAsType(source, R.id.rl_sn_info, "field 'rlSnInfo'", RelativeLayout.class);
    // Cast to QMUIRoundLinearLayout; a view of any other class at that id fails the cast check and
    // throws.
    view = Utils.findRequiredView(source, R.id.ll_add_sn, "field 'llAddSn' and method 'onClick'");
    target.llAddSn = Utils.castView(view, R.id.ll_add_sn, "field 'llAddSn'", QMUIRoundLinearLayout.class);
    llAddSnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only rb_next is bound here, not rb_back, so this binder registers a single button among its
    // eight listeners.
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
    MerchantCertifiedOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all eighteen view references held by the fragment; code that reads them after unbind
    // gets null.
    target.etName = null;
    target.etPhone = null;
    target.etWx = null;
    target.etTicket = null;
    target.tvProfession = null;
    target.tvZfb = null;
    target.tvWxCate = null;
    target.etRange = null;
    target.tvPca = null;
    target.etAddress = null;
    target.ivSnDel = null;
    target.tvSnTitle = null;
    target.etSnCode = null;
    target.tvSnNumbet = null;
    target.tvSnScan = null;
    target.rlSnInfo = null;
    target.llAddSn = null;
    target.rbNext = null;

    // Listeners are removed because they captured the constructor's final target; without this, a
    // later tap could call onClick on the fragment after its fields were nulled.
    tvProfessionClick.setOnClickListener(null);
    tvProfessionClick = null;
    tvZfbClick.setOnClickListener(null);
    tvZfbClick = null;
    tvWxCateClick.setOnClickListener(null);
    tvWxCateClick = null;
    tvPcaClick.setOnClickListener(null);
    tvPcaClick = null;
    ivSnDelClick.setOnClickListener(null);
    ivSnDelClick = null;
    tvSnScanClick.setOnClickListener(null);
    tvSnScanClick = null;
    llAddSnClick.setOnClickListener(null);
    llAddSnClick = null;
    rbNextClick.setOnClickListener(null);
    rbNextClick = null;
  }
}
