/*
 * Wires the buy-machine screen's layout views into fields of a BuyMachineActivity and sends clicks
 * on six of those views to the activity's single onViewClicked handler. The constructor looks up
 * each view by resource id inside a source view, casts it to the declared widget type and assigns
 * it to the activity. Clickable views are also kept in this object's own fields. unbind undoes
 * this by nulling the activity's fields and detaching the listeners, so it runs after construction
 * and only once.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class  BuyMachineActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private BuyMachineActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners later. The activity's own
   * fields are cleared separately.
   */
  private View rlWarehouseView;
  private View ivNumAddView;
  private View ivNumMinusView;
  private View llExpressView;
  private View rbConfirmView;
  private View ivBackView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window. The content view must already be set, or the first required lookup fails.
   */
  public BuyMachineActivity_ViewBinding(BuyMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or the view has another type, and
   * the quoted text names the field or method in the message. Binding stops at the first failure,
   * so fields assigned before it stay set.
   */
  public BuyMachineActivity_ViewBinding(final BuyMachineActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mIvGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'mIvGoodsImage'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    // Clickable views are fetched untyped first and then cast, because the same View is needed for
    // the typed field, the listener and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_warehouse, "field 'mRlWarehouse' and method 'onViewClicked'");
    target.mRlWarehouse = Utils.castView(view, R.id.rl_warehouse, "field 'mRlWarehouse'", RelativeLayout.class);
    rlWarehouseView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once. Every handler passes only the clicked view, so its id
    // is the only thing that tells these calls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvWarehouseImage = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_image, "field 'mIvWarehouseImage'", ImageView.class);
    target.mTvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'mTvWarehouseName'", TextView.class);
    target.mTvWarehouseContacts = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_contacts, "field 'mTvWarehouseContacts'", TextView.class);
    target.mTvWarehouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_address, "field 'mTvWarehouseAddress'", TextView.class);
    target.mLlWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'mLlWarehouse'", LinearLayout.class);
    // The add and minus icons share onViewClicked with the other four clickable views, so any
    // per-icon behaviour depends on the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_num_add, "field 'mIvNumAdd' and method 'onViewClicked'");
    target.mIvNumAdd = Utils.castView(view, R.id.iv_num_add, "field 'mIvNumAdd'", ImageView.class);
    ivNumAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_num_minus, "field 'mIvNumMinus' and method 'onViewClicked'");
    target.mIvNumMinus = Utils.castView(view, R.id.iv_num_minus, "field 'mIvNumMinus'", ImageView.class);
    ivNumMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBuyGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_goods_price, "field 'mTvBuyGoodsPrice'", TextView.class);
    target.mTvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'mTvDistribution'", TextView.class);
    target.mTvDistributionName = Utils.findRequiredViewAsType(source, R.id.tv_distribution_name, "field 'mTvDistributionName'", TextView.class);
    target.mTvDistributionPhone = Utils.findRequiredViewAsType(source, R.id.tv_distribution_phone, "field 'mTvDistributionPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_express, "field 'mLlExpress' and method 'onViewClicked'");
    // ll_express is cast to RelativeLayout, not LinearLayout. The layout must declare it as a
    // RelativeLayout or a subclass, or castView throws.
    target.mLlExpress = Utils.castView(view, R.id.ll_express, "field 'mLlExpress'", RelativeLayout.class);
    llExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSelfMention = Utils.findRequiredViewAsType(source, R.id.ll_self_mention, "field 'mLlSelfMention'", LinearLayout.class);
    target.mRvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'mRvPayWay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    // The confirm control is cast to QMUIRoundButton, so replacing that widget in the layout needs
    // the field type changed to match.
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mRgExpress = Utils.findRequiredViewAsType(source, R.id.rg_express, "field 'mRgExpress'", RadioGroup.class);
    target.mRbExpress = Utils.findRequiredViewAsType(source, R.id.rb_express, "field 'mRbExpress'", RadioButton.class);
    target.mRbSelfMention = Utils.findRequiredViewAsType(source, R.id.rb_self_mention, "field 'mRbSelfMention'", RadioButton.class);
    target.mEtReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'mEtReceiver'", EditText.class);
    target.mEtConnectPhone = Utils.findRequiredViewAsType(source, R.id.et_connect_phone, "field 'mEtConnectPhone'", EditText.class);
    target.tvExpressPayment = Utils.findRequiredViewAsType(source, R.id.tv_express_payment, "field 'tvExpressPayment'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    // The field llMainExpress is bound to the id ll_main_explain. The names differ, so search by
    // the id when editing the layout.
    target.llMainExpress = Utils.findRequiredViewAsType(source, R.id.ll_main_explain, "field 'llMainExpress'", LinearLayout.class);
    // The back icon gets a listener but no field on the activity. unbind therefore has nothing of
    // it to null on the target and only detaches its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuyMachineActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the field resets, so this object stops holding the activity
    // even if a later step throws.
    this.target = null;

    // Nulling each view field means the activity no longer keeps the view tree reachable once
    // unbound.
    target.mTvTopTitle = null;
    target.mIvGoodsImage = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mRlWarehouse = null;
    target.mIvWarehouseImage = null;
    target.mTvWarehouseName = null;
    target.mTvWarehouseContacts = null;
    target.mTvWarehouseAddress = null;
    target.mLlWarehouse = null;
    target.mIvNumAdd = null;
    target.mTvGoodsNum = null;
    target.mIvNumMinus = null;
    target.mTvBuyGoodsPrice = null;
    target.mTvDistribution = null;
    target.mTvDistributionName = null;
    target.mTvDistributionPhone = null;
    target.mTvAddress = null;
    target.mLlExpress = null;
    target.mLlSelfMention = null;
    target.mRvPayWay = null;
    target.rbConfirm = null;
    target.mTvTotalPrice = null;
    target.mRgExpress = null;
    target.mRbExpress = null;
    target.mRbSelfMention = null;
    target.mEtReceiver = null;
    target.mEtConnectPhone = null;
    target.tvExpressPayment = null;
    target.tvExpress = null;
    target.llMainExpress = null;

    // Each anonymous listener captures target. Without detaching, a view still alive elsewhere
    // would keep the activity reachable and could call onViewClicked on it after unbind.
    rlWarehouseView.setOnClickListener(null);
    rlWarehouseView = null;
    ivNumAddView.setOnClickListener(null);
    ivNumAddView = null;
    ivNumMinusView.setOnClickListener(null);
    ivNumMinusView = null;
    llExpressView.setOnClickListener(null);
    llExpressView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
