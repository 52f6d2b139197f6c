/*
 * Connects four views of MerchantCashCheckFragment's layout to its fields and sends clicks on the
 * style selector to onClick. There is only one constructor, so the caller supplies the root view
 * that the ids are looked up under. unbind nulls the fields and detaches the listener, and it can
 * run only once per instance.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class MerchantCashCheckFragment_ViewBinding implements Unbinder {
  private MerchantCashCheckFragment target;

  private View rlSelectView;

  public MerchantCashCheckFragment_ViewBinding(final MerchantCashCheckFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error built from its description string if the id is missing or
    // has the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    // The selector row has no field; it is bound only for clicks, so unbind only detaches its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'onClick'");
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantCashCheckFragment target = this.target;
    // target is cleared before any other work, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvType = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    // Removes the listener, which captures the fragment, from the selector row.
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
  }
}
