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

public class MerchantNewCertifiedOneFragment_ViewBinding implements Unbinder {
  private MerchantNewCertifiedOneFragment target;

  private View view7f000441;

  private View view7f000435;

  private View view7f00048e;

  private View view7f000235;

  private View view7f00019a;

  private View view7f000210;

  private View view7f00017d;

  private View view7f000185;

  @UiThread
  public MerchantNewCertifiedOneFragment_ViewBinding(final MerchantNewCertifiedOneFragment target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etTicket = Utils.findRequiredViewAsType(source, R.id.et_ticket, "field 'etTicket'", EditText.class);
    target.etRange = Utils.findRequiredViewAsType(source, R.id.et_range, "field 'etRange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_profession, "field 'tvProfession' and method 'onClick'");
    target.tvProfession = Utils.castView(view, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    view7f000441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXwjylx = Utils.findRequiredViewAsType(source, R.id.tv_xwjylx, "field 'tvXwjylx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pca, "field 'tvPca' and method 'onClick'");
    target.tvPca = Utils.castView(view, R.id.tv_pca, "field 'tvPca'", TextView.class);
    view7f000435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etSnCode = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'etSnCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sn_scan, "field 'tvSnScan' and method 'onClick'");
    target.tvSnScan = Utils.castView(view, R.id.tv_sn_scan, "field 'tvSnScan'", TextView.class);
    view7f00048e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    view7f000235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSnTitle = Utils.findRequiredViewAsType(source, R.id.tv_sn_title, "field 'tvSnTitle'", TextView.class);
    target.tvSnNumbet = Utils.findRequiredViewAsType(source, R.id.tv_sn_numbet, "field 'tvSnNumbet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_sn, "field 'llAddSn' and method 'onClick'");
    target.llAddSn = Utils.castView(view, R.id.ll_add_sn, "field 'llAddSn'", QMUIRoundLinearLayout.class);
    view7f00019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xwjylx, "field 'llXwjylx' and method 'onClick'");
    target.llXwjylx = Utils.castView(view, R.id.ll_xwjylx, "field 'llXwjylx'", LinearLayout.class);
    view7f000210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sn_del, "field 'ivSnDel' and method 'onClick'");
    target.ivSnDel = Utils.castView(view, R.id.iv_sn_del, "field 'ivSnDel'", ImageView.class);
    view7f00017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSnInfo = Utils.findRequiredViewAsType(source, R.id.rl_sn_info, "field 'rlSnInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ticket_explain, "method 'onClick'");
    view7f000185 = view;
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
    this.target = null;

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

    view7f000441.setOnClickListener(null);
    view7f000441 = null;
    view7f000435.setOnClickListener(null);
    view7f000435 = null;
    view7f00048e.setOnClickListener(null);
    view7f00048e = null;
    view7f000235.setOnClickListener(null);
    view7f000235 = null;
    view7f00019a.setOnClickListener(null);
    view7f00019a = null;
    view7f000210.setOnClickListener(null);
    view7f000210 = null;
    view7f00017d.setOnClickListener(null);
    view7f00017d = null;
    view7f000185.setOnClickListener(null);
    view7f000185 = null;
  }
}
