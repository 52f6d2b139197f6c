/*
 * Connects MerchantShopDetailFragment's five view fields and its two clickable rows to a given
 * root view, and releases them again. The constructor looks up each id in source. Both rl_style
 * and rl_date get a debounced listener that forwards to the fragment's single onClick, which
 * switches on the view id. unbind nulls the fields and listeners. It may run only once, because a
 * second call finds target null and throws.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class MerchantShopDetailFragment_ViewBinding implements Unbinder {
  private MerchantShopDetailFragment target;

  /**
   * The row views are kept only so unbind can remove their listeners; the fragment has no field
   * for them.
   */
  private View rlStyleView;

  private View rlDateView;

  @UiThread
  public MerchantShopDetailFragment_ViewBinding(final MerchantShopDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup also checks the view's class, so a layout whose id points to another widget type
    // fails here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    // The rows are looked up for their clicks alone; the description names the method rather than
    // a field.
    view = Utils.findRequiredView(source, R.id.rl_style, "method 'onClick'");
    rlStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onClick'");
    rlDateView = view;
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
    MerchantShopDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw instead of touching a released
    // fragment.
    this.target = null;

    target.etSearch = null;
    target.tvStyle = null;
    target.tvDate = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    // Removing the listeners drops their references to the fragment held by the row views.
    rlStyleView.setOnClickListener(null);
    rlStyleView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
  }
}
