/*
 * Binds MerchantListActivity's views. The constructor finds each required view in the source (the
 * window's decor view by default) and writes it into the activity's fields. It also routes iv_back
 * clicks to onClick through a debouncing listener. unbind reverses all of this, and a second call
 * throws.
 */
package com.dalrodex.zmrapp.view.merchant;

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

public class MerchantListActivity_ViewBinding implements Unbinder {
  private MerchantListActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's field is cleared.
   */
  private View ivBackClickView;

  public MerchantListActivity_ViewBinding(MerchantListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantListActivity_ViewBinding(final MerchantListActivity target, View source) {
    this.target = target;

    View view;
    // The description text names both the field and the method, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap on back calls onClick once.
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
    MerchantListActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of nulling fields twice.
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

    // The listener is removed so the view no longer holds a reference to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
