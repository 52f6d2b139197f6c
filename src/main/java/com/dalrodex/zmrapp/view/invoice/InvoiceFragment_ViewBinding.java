/*
 * Wires InvoiceFragment's view fields to views in the inflated layout and sends month-title clicks
 * to onViewClicked. unbind nulls every field and detaches that click listener again.
 */
package com.dalrodex.zmrapp.view.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View tvTitleRightView;

  /**
   * Each required lookup throws, naming the quoted field, if the view is missing or has the wrong
   * type.
   */
  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous one
    // is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    target.ivInvoiceImg = Utils.findRequiredViewAsType(source, R.id.iv_invoice_img, "field 'ivInvoiceImg'", ImageView.class);
    target.rlInvoiceImg = Utils.findRequiredViewAsType(source, R.id.rl_invoice_img, "field 'rlInvoiceImg'", CardView.class);
    target.ivCertificateImg = Utils.findRequiredViewAsType(source, R.id.iv_certificate_img, "field 'ivCertificateImg'", ImageView.class);
    target.rlCertificateImg = Utils.findRequiredViewAsType(source, R.id.rl_certificate_img, "field 'rlCertificateImg'", CardView.class);
    target.rbConfirm = Utils.findRequiredViewAsType(source, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    InvoiceFragment target = this.target;
    // Only one unbind is allowed, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleRight = null;
    target.tvMoney = null;
    target.rvCommonList = null;
    target.ivInvoiceImg = null;
    target.rlInvoiceImg = null;
    target.ivCertificateImg = null;
    target.rlCertificateImg = null;
    target.rbConfirm = null;

    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
