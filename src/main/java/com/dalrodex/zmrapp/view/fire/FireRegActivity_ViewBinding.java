/*
 * Connects each @BindView field of FireRegActivity to its view in the layout. Taps on the back
 * icon, the warehouse row and the confirm text are forwarded to the activity's onClick. unbind
 * clears those fields and listeners again.
 */
package com.dalrodex.zmrapp.view.fire;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class FireRegActivity_ViewBinding implements Unbinder {
  private FireRegActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View rlWarehouseView;

  private View tvConfirmView;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set
   * when this runs.
   */
  @UiThread
  public FireRegActivity_ViewBinding(FireRegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireRegActivity_ViewBinding(final FireRegActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout lacks this id; the cast below
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Filters rapid repeated taps before forwarding them to target.onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_warehouse, "field 'rlWarehouse' and method 'onClick'");
    target.rlWarehouse = Utils.castView(view, R.id.rl_warehouse, "field 'rlWarehouse'", RelativeLayout.class);
    rlWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
    target.llWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    target.tvWarehouseContacts = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_contacts, "field 'tvWarehouseContacts'", TextView.class);
    target.tvWarehousePhone = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_phone, "field 'tvWarehousePhone'", TextView.class);
    target.tvWarehouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_address, "field 'tvWarehouseAddress'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field and detaches the three listeners, so neither side keeps references to
   * the other once binding ends.
   */
  @Override
  public void unbind() {
    FireRegActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mTvTopTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCode = null;
    target.rlWarehouse = null;
    target.tvWarehouseName = null;
    target.llWarehouse = null;
    target.tvWarehouseContacts = null;
    target.tvWarehousePhone = null;
    target.tvWarehouseAddress = null;
    target.rvList = null;
    target.tvConfirm = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlWarehouseView.setOnClickListener(null);
    rlWarehouseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
