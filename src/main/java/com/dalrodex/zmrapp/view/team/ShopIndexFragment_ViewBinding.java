/*
 * Connects ShopIndexFragment's bound fields to views in its layout and routes taps on
 * rl_order_type to its onClick. The constructor looks up each required view by id and type and
 * assigns it to the fragment. unbind clears those fields and the click listener, and may run only
 * once, since a second call throws.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class ShopIndexFragment_ViewBinding implements Unbinder {
  private ShopIndexFragment target;

  private View rlOrderTypeView;

  public ShopIndexFragment_ViewBinding(final ShopIndexFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the failure message, so a missing or wrongly typed view
    // reports which field could not be bound.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llMerchantLock = Utils.findRequiredViewAsType(source, R.id.ll_merchant_lock, "field 'llMerchantLock'", LinearLayout.class);
    target.ivMerchantLock = Utils.findRequiredViewAsType(source, R.id.iv_merchant_lock, "field 'ivMerchantLock'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.iv_order_type = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'iv_order_type'", ImageView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_type, "method 'onClick'");
    rlOrderTypeView = view;
    // The debouncing listener drops taps that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopIndexFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llMerchantLock = null;
    target.ivMerchantLock = null;
    target.tv_number = null;
    target.tv_order_type = null;
    target.iv_order_type = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    // Removes the listener so the view no longer calls into the fragment.
    rlOrderTypeView.setOnClickListener(null);
    rlOrderTypeView = null;
  }
}
