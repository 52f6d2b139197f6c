/*
 * Connects the equipment-procurement activity's views to its fields with ButterKnife. The
 * constructor looks up the title text, the two recycler lists and the refresh layout by id and
 * assigns them. It also hooks the back arrow to onViewClicked through a debouncing listener.
 * unbind undoes this exactly once: it clears the fields and detaches the listener from the stored
 * back view.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

/**
 * 机具采购
 */
public class EquipmentProcurementActivity_ViewBinding implements Unbinder {
  private EquipmentProcurementActivity target;

  private View ivBackView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public EquipmentProcurementActivity_ViewBinding(EquipmentProcurementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentProcurementActivity_ViewBinding(final EquipmentProcurementActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not in the layout or the view has another type, and
    // the field name appears in the message.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mRvGoodsTypeList = Utils.findRequiredViewAsType(source, R.id.rv_goods_type_list, "field 'mRvGoodsTypeList'", RecyclerView.class);
    target.mRvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mRvGoodsList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so that unbind can later remove this click listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentProcurementActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mRvGoodsTypeList = null;
    target.mRvGoodsList = null;
    target.mSrlRefresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
