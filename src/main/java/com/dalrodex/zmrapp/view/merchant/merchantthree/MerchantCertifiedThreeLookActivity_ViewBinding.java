/*
 * Binds the six view fields of MerchantCertifiedThreeLookActivity by id and sends clicks on the
 * back icon to the activity's onClick through a debouncing listener. unbind nulls the fields,
 * detaches that listener and throws if it is called a second time.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MerchantCertifiedThreeLookActivity_ViewBinding implements Unbinder {
  private MerchantCertifiedThreeLookActivity target;

  private View ivBackView;

  /**
   * Uses the activity window's decor view as the root for every lookup, so the content view must
   * already be set.
   */
  public MerchantCertifiedThreeLookActivity_ViewBinding(MerchantCertifiedThreeLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantCertifiedThreeLookActivity_ViewBinding(
      final MerchantCertifiedThreeLookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five text views are only assigned to fields; the back icon is the one clickable view.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tv_lx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tv_lx'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_dl = Utils.findRequiredViewAsType(source, R.id.tv_dl, "field 'tv_dl'", TextView.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantCertifiedThreeLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tv_lx = null;
    target.tv_sn = null;
    target.tv_dl = null;
    target.tv_sj = null;

    // Removing the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
