package com.dalrodex.zmrapp.view.trade;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

/**
 * Assigns TradeSearchFragment's three view fields by id from the given root, failing when a view
 * is missing or of another type, and nulls them again in unbind. The target is cleared on the
 * first unbind, so a second call throws IllegalStateException. It attaches no listeners, so
 * unbinding only drops the references.
 */
public class TradeSearchFragment_ViewBinding implements Unbinder {
  private TradeSearchFragment target;

  public TradeSearchFragment_ViewBinding(TradeSearchFragment target, View source) {
    this.target = target;

    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TradeSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;
  }
}
