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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MerchantNewCertifiedOneFragment's input fields and labels and sends eight clicks to its
 * onClick; one of those clicks has no matching field in the fragment.
 */
public class MerchantNewCertifiedOneFragment_ViewBinding implements Unbinder {
  private MerchantNewCertifiedOneFragment target;

  /**
   * Held so unbind can remove the listener from the profession view after target.tvProfession is
   * nulled; the other View fields below follow the same pattern.
   */
  private View tvProfessionView;

  private View tvPcaView;

  private View tvSnScanView;

  private View rbNextView;

  private View llAddSnView;

  private View llXwjylxView;

  private View ivSnDelView;

  private View ivTicketExplainView;

  /**
   * Takes the fragment's root view as source; all of the ids looked up below must exist in that
   * layout, or construction throws at the first one that is missing.
   */
  @UiThread
  public MerchantNewCertifiedOneFragment_ViewBinding(final MerchantNewCertifiedOneFragment target,
      View source) {
    this.target = target;

    View view;
    // The four EditTexts take plain typed lookups; their text is read by the fragment itself, and
    // this binding puts no listener on them.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etTicket = Utils.findRequiredViewAsType(source, R.id.et_ticket, "field 'etTicket'", EditText.class);
    target.etRange = Utils.findRequiredViewAsType(source, R.id.et_range, "field 'etRange'", EditText.class);
    // tv_profession is both a stored field and a click source, so it goes through findRequiredView
    // plus castView rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_profession, "field 'tvProfession' and method 'onClick'");
    target.tvProfession = Utils.castView(view, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    tvProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvXwjylx has no listener of its own; the clicks come through ll_xwjylx, bound further down.
    target.tvXwjylx = Utils.findRequiredViewAsType(source, R.id.tv_xwjylx, "field 'tvXwjylx'", TextView.class);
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
    // The SN code field sits next to tv_sn_scan, whose click is also sent to onClick.
    target.etSnCode = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'etSnCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sn_scan, "field 'tvSnScan' and method 'onClick'");
    target.tvSnScan = Utils.castView(view, R.id.tv_sn_scan, "field 'tvSnScan'", TextView.class);
    tvSnScanView = view;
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
    target.tvSnTitle = Utils.findRequiredViewAsType(source, R.id.tv_sn_title, "field 'tvSnTitle'", TextView.class);
    // tvSnNumbet is spelled as it stands in both the field name and the resource id, so renaming
    // one without the other breaks this lookup.
    target.tvSnNumbet = Utils.findRequiredViewAsType(source, R.id.tv_sn_numbet, "field 'tvSnNumbet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_sn, "field 'llAddSn' and method 'onClick'");
    // llAddSn is cast to QMUIRoundLinearLayout, a more specific type than the LinearLayout used
    // for llXwjylx.
    target.llAddSn = Utils.castView(view, R.id.ll_add_sn, "field 'llAddSn'", QMUIRoundLinearLayout.class);
    llAddSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xwjylx, "field 'llXwjylx' and method 'onClick'");
    target.llXwjylx = Utils.castView(view, R.id.ll_xwjylx, "field 'llXwjylx'", LinearLayout.class);
    llXwjylxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete icon for the SN entry is a separate click source, distinct from rl_sn_info, which
    // holds it and gets no listener.
    view = Utils.findRequiredView(source, R.id.iv_sn_del, "field 'ivSnDel' and method 'onClick'");
    target.ivSnDel = Utils.castView(view, R.id.iv_sn_del, "field 'ivSnDel'", ImageView.class);
    ivSnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSnInfo = Utils.findRequiredViewAsType(source, R.id.rl_sn_info, "field 'rlSnInfo'", RelativeLayout.class);
    // iv_ticket_explain has only a method binding, so no fragment field is set, and
    // ivTicketExplainView is the only reference to that view.
    view = Utils.findRequiredView(source, R.id.iv_ticket_explain, "method 'onClick'");
    ivTicketExplainView = view;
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
    MerchantNewCertifiedOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than run again.
    this.target = null;

    // Seventeen fragment fields are nulled here, one for each field set in the constructor;
    // ivTicketExplain has none because it was never assigned.
    target.etName = null;
    target.etPhone = null;
    target.etTicket = null;
    target.etRange = null;
    target.tvProfession = null;
    target.tvXwjylx = null;
    target.tvPca = null;
    target.etAddress = null;
    target.etSnCode = null;
    target.tvSnScan = null;
    target.rbNext = null;
    target.tvSnTitle = null;
    target.tvSnNumbet = null;
    target.llAddSn = null;
    target.llXwjylx = null;
    target.ivSnDel = null;
    target.rlSnInfo = null;

    tvProfessionView.setOnClickListener(null);
    tvProfessionView = null;
    tvPcaView.setOnClickListener(null);
    tvPcaView = null;
    tvSnScanView.setOnClickListener(null);
    tvSnScanView = null;
    rbNextView.setOnClickListener(null);
    rbNextView = null;
    llAddSnView.setOnClickListener(null);
    llAddSnView = null;
    llXwjylxView.setOnClickListener(null);
    llXwjylxView = null;
    ivSnDelView.setOnClickListener(null);
    ivSnDelView = null;
    // This detach is the only cleanup for the explain icon, since it has no fragment field to
    // null.
    ivTicketExplainView.setOnClickListener(null);
    ivTicketExplainView = null;
  }
}
