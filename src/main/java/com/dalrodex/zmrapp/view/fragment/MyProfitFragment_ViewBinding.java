/*
 * Connects MyProfitFragment to its layout. The constructor looks up each annotated view by id,
 * checks its type and assigns it to the fragment's field. It sends clicks on the two eye views and
 * the two tab containers to onViewClicked. unbind reverses this, so the fragment must be bound
 * before its views are used and unbound once.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

/**
 * Holds the fragment and the four clickable views so unbind can detach their listeners later.
 */
public class MyProfitFragment_ViewBinding implements Unbinder {
  private MyProfitFragment target;

  private View tvEyesView;
  private View ivEyesView;
  private View llLeftView;
  private View llRightView;

  /**
   * Each "Required" lookup throws an IllegalStateException naming the described field when the id
   * is missing from source, and the typed lookups also check the view's class. A layout change
   * therefore fails here, not at first use.
   */
  public MyProfitFragment_ViewBinding(final MyProfitFragment target, View source) {
    this.target = target;

    View view;
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.nsvAll = Utils.findRequiredViewAsType(source, R.id.nsv_all, "field 'nsvAll'", NestedScrollView.class);
    // Views that also carry a click handler are found once, cast to the field type, and kept in a
    // local field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_eyes, "field 'tvEyes' and method 'onViewClicked'");
    target.tvEyes = Utils.castView(view, R.id.tv_eyes, "field 'tvEyes'", TextView.class);
    tvEyesView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'ivEyes' and method 'onViewClicked'");
    target.ivEyes = Utils.castView(view, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    ivEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.rlWithdraw = Utils.findRequiredViewAsType(source, R.id.rl_withdraw, "field 'rlWithdraw'", RelativeLayout.class);
    target.llWalletReport = Utils.findRequiredViewAsType(source, R.id.ll_wallet_report, "field 'llWalletReport'", LinearLayout.class);
    target.rvListOneBig = Utils.findRequiredViewAsType(source, R.id.rv_list_one_big, "field 'rvListOneBig'", RecyclerView.class);
    target.rvListOneSmall = Utils.findRequiredViewAsType(source, R.id.rv_list_one_small, "field 'rvListOneSmall'", RecyclerView.class);
    target.rvListTwoSmall = Utils.findRequiredViewAsType(source, R.id.rv_list_two_small, "field 'rvListTwoSmall'", RecyclerView.class);
    target.rl_lsfr = Utils.findRequiredViewAsType(source, R.id.rl_lsfr, "field 'rl_lsfr'", RelativeLayout.class);
    target.rl_jjdb = Utils.findRequiredViewAsType(source, R.id.rl_jjdb, "field 'rl_jjdb'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The underline views are stored as plain View, so no type cast is needed.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are, so a second unbind call hits the null check and
    // throws instead of clearing twice.
    MyProfitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view tree after its views
    // are destroyed.
    target.rlTop = null;
    target.mSrlRefresh = null;
    target.nsvAll = null;
    target.tvEyes = null;
    target.ivEyes = null;
    target.tvDeposit = null;
    target.tvAllMoney = null;
    target.rlWithdraw = null;
    target.llWalletReport = null;
    target.rvListOneBig = null;
    target.rvListOneSmall = null;
    target.rvListTwoSmall = null;
    target.rl_lsfr = null;
    target.rl_jjdb = null;
    target.ivLeft = null;
    target.viewLeft = null;
    target.llLeft = null;
    target.ivRight = null;
    target.viewRight = null;
    target.llRight = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // fragment.
    tvEyesView.setOnClickListener(null);
    tvEyesView = null;
    ivEyesView.setOnClickListener(null);
    ivEyesView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
