/*
 * Binds MerchantNewListActivity's annotated fields to views by id and forwards back-button clicks
 * to its onClick. The constructor fills the fields and attaches the listener, and unbind clears
 * the same fields and detaches the listener. Each lookup is required, so a layout missing one of
 * these ids fails during binding.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class MerchantNewListActivity_ViewBinding implements Unbinder {
  private MerchantNewListActivity target;

  private View ivBackView;

  /**
   * Searches for the views under the window's decor view.
   */
  public MerchantNewListActivity_ViewBinding(MerchantNewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantNewListActivity_ViewBinding(final MerchantNewListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, for use in the error raised when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can detach the listener.
    ivBackView = view;
    // Repeat taps arriving in quick succession are debounced before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvDescNumber = Utils.findRequiredViewAsType(source, R.id.tv_desc_number, "field 'tvDescNumber'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantNewListActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.viewLineBottom = null;
    target.etSearch = null;
    target.tvDescNumber = null;
    target.tvDesc = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
