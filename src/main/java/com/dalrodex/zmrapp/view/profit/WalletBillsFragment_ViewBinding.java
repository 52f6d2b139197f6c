/*
 * Binds the fragment's six view fields from the inflated layout by id and clears them again on
 * unbind. The fields are usable only after the constructor has run. unbind can run once, because
 * the target is nulled on the first call and a second call throws.
 */
package com.dalrodex.zmrapp.view.profit;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class WalletBillsFragment_ViewBinding implements Unbinder {
  private WalletBillsFragment target;

  public WalletBillsFragment_ViewBinding(WalletBillsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has a different
    // type.
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletBillsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;
    target.rl_date = null;
    target.tv_date = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;
  }
}
