/*
 * Wires MyProfitWarFragment to its inflated layout: the constructor fills each annotated view
 * field and routes clicks on the eye icon and its label to onViewClicked. unbind reverses this by
 * nulling every field and detaching the two listeners. Each lookup is required, so a missing id or
 * a wrong view type fails at bind time with a message naming the field.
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

public class MyProfitWarFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets this to null, which marks the bindings as cleared.
     */
    private MyProfitWarFragment target;

    /**
     * The two clickable views are kept here so unbind can still detach their listeners after the
     * fragment's fields are nulled.
     */
    private View tvEyesView;
    private View ivEyesView;

    public MyProfitWarFragment_ViewBinding(final MyProfitWarFragment target, View source) {
        this.target = target;

        View view;
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        target.nsvAll = Utils.findRequiredViewAsType(source, R.id.nsv_all, "field 'nsvAll'", NestedScrollView.class);
        // The view is found first and cast second, so the same view can get both the field and the
        // click listener; the description string names both in any error.
        view = Utils.findRequiredView(source, R.id.tv_eyes, "field 'tvEyes' and method 'onViewClicked'");
        target.tvEyes = Utils.castView(view, R.id.tv_eyes, "field 'tvEyes'", TextView.class);
        tvEyesView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks before calling the
        // fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'ivEyes' and method 'onViewClicked'");
        target.ivEyes = Utils.castView(view, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
        ivEyesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining fields are plain typed lookups with no listeners attached.
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        target.rlWithdraw = Utils.findRequiredViewAsType(source, R.id.rl_withdraw, "field 'rlWithdraw'", RelativeLayout.class);
        target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
        target.llWalletReport = Utils.findRequiredViewAsType(source, R.id.ll_wallet_report, "field 'llWalletReport'", LinearLayout.class);
        target.rvListOneSmall = Utils.findRequiredViewAsType(source, R.id.rv_list_one_small, "field 'rvListOneSmall'", RecyclerView.class);
        target.rvListTwoSmall = Utils.findRequiredViewAsType(source, R.id.rv_list_two_small, "field 'rvListTwoSmall'", RecyclerView.class);
        target.rl_lsfr = Utils.findRequiredViewAsType(source, R.id.rl_lsfr, "field 'rl_lsfr'", RelativeLayout.class);
        target.tv_lsfr_left = Utils.findRequiredViewAsType(source, R.id.tv_lsfr_left, "field 'tv_lsfr_left'", TextView.class);
        target.tv_lsfr_right = Utils.findRequiredViewAsType(source, R.id.tv_lsfr_right, "field 'tv_lsfr_right'", TextView.class);
        target.rl_jjdb = Utils.findRequiredViewAsType(source, R.id.rl_jjdb, "field 'rl_jjdb'", RelativeLayout.class);
        target.tv_jjdb_left = Utils.findRequiredViewAsType(source, R.id.tv_jjdb_left, "field 'tv_jjdb_left'", TextView.class);
        target.tv_jjdb_right = Utils.findRequiredViewAsType(source, R.id.tv_jjdb_right, "field 'tv_jjdb_right'", TextView.class);
    }

    @Override
    public void unbind() {
        MyProfitWarFragment target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the fragment from holding on to views from a destroyed
        // layout.
        target.rlTop = null;
        target.mSrlRefresh = null;
        target.nsvAll = null;
        target.tvEyes = null;
        target.ivEyes = null;
        target.tvDeposit = null;
        target.tvAllMoney = null;
        target.rlWithdraw = null;
        target.llInvoice = null;
        target.llWalletReport = null;
        target.rvListOneSmall = null;
        target.rvListTwoSmall = null;
        target.rl_lsfr = null;
        target.tv_lsfr_left = null;
        target.tv_lsfr_right = null;
        target.rl_jjdb = null;
        target.tv_jjdb_left = null;
        target.tv_jjdb_right = null;

        // Detaching the listeners drops their references to the fragment held by the saved views.
        tvEyesView.setOnClickListener(null);
        tvEyesView = null;
        ivEyesView.setOnClickListener(null);
        ivEyesView = null;
    }
}
