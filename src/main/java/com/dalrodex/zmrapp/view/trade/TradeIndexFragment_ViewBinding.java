/*
 * Connects TradeIndexFragment's fields and click handler to its inflated layout. The constructor
 * looks up each view in source by id, casts it to TextView, writes it into the fragment, and gives
 * the three clickable views listeners that forward to onViewClicked. It keeps those three views so
 * unbind can detach their listeners later. unbind may run only once; after it, every bound field
 * of the fragment is null.
 */
package com.dalrodex.zmrapp.view.trade;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class TradeIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private TradeIndexFragment target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View viewTitleRight;

  private View viewTeamAllMoney;

  private View viewLlSelf;

  public TradeIndexFragment_ViewBinding(final TradeIndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_all_money, "field 'tvTeamAllMoney' and method 'onViewClicked'");
    target.tvTeamAllMoney = Utils.castView(view, R.id.tv_team_all_money, "field 'tvTeamAllMoney'", TextView.class);
    viewTeamAllMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelfAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_all_money, "field 'tvSelfAllMoney'", TextView.class);
    target.tvSelfTradeMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_trade_money, "field 'tvSelfTradeMoney'", TextView.class);
    target.tvSelfSftMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_sft_money, "field 'tvSelfSftMoney'", TextView.class);
    target.tvSelfSybMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_syb_money, "field 'tvSelfSybMoney'", TextView.class);
    target.tvSelfCalMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_cal_money, "field 'tvSelfCalMoney'", TextView.class);
    target.tvSelfBorrowMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_borrow_money, "field 'tvSelfBorrowMoney'", TextView.class);
    target.tvSelfServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_self_service_num, "field 'tvSelfServiceNum'", TextView.class);
    target.tvSelfServiceNumPlug = Utils.findRequiredViewAsType(source, R.id.tv_self_service_num_plug, "field 'tvSelfServiceNumPlug'", TextView.class);
    target.tvSelfCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_self_check_num, "field 'tvSelfCheckNum'", TextView.class);
    target.tvSelfCheckNumPlug = Utils.findRequiredViewAsType(source, R.id.tv_self_check_num_plug, "field 'tvSelfCheckNumPlug'", TextView.class);
    // ll_self has no field in the fragment, only a click handler, so the view is looked up without
    // a cast and kept here just for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_self, "method 'onViewClicked'");
    viewLlSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TradeIndexFragment target = this.target;
    // A second call finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.tvTitleRight = null;
    target.tvTeamAllMoney = null;
    target.tvSelfAllMoney = null;
    target.tvSelfTradeMoney = null;
    target.tvSelfSftMoney = null;
    target.tvSelfSybMoney = null;
    target.tvSelfCalMoney = null;
    target.tvSelfBorrowMoney = null;
    target.tvSelfServiceNum = null;
    target.tvSelfServiceNumPlug = null;
    target.tvSelfCheckNum = null;
    target.tvSelfCheckNumPlug = null;

    // The anonymous listeners capture the fragment, so removing them means the layout's views no
    // longer hold a reference to it.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTeamAllMoney.setOnClickListener(null);
    viewTeamAllMoney = null;
    viewLlSelf.setOnClickListener(null);
    viewLlSelf = null;
  }
}
