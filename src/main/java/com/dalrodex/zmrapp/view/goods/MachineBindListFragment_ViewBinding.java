package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

/**
 * Binds the fragment's views and routes the four click targets to onViewClicked; unbind reverses
 * this.
 */
public class MachineBindListFragment_ViewBinding implements Unbinder {
    private MachineBindListFragment target;

    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    private View view7f080774;
    private View view7f080645;
    private View view7f080416;
    private View view7f08027e;

    public MachineBindListFragment_ViewBinding(final MachineBindListFragment target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", QMUIRoundButton.class);
        view7f080774 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot open two
        // dialogs or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAllCheck = Utils.findRequiredViewAsType(source, R.id.ll_all_check, "field 'llAllCheck'", LinearLayout.class);
        target.ivAllCheck = Utils.findRequiredViewAsType(source, R.id.iv_all_check, "field 'ivAllCheck'", ImageView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onViewClicked'");
        target.tvExplain = Utils.castView(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        view7f080645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
        target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
        view7f080416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_scan has no field on the fragment; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        view7f08027e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MachineBindListFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearch = null;
        target.llAllCheck = null;
        target.ivAllCheck = null;
        target.mTvTotalNum = null;
        target.tvExplain = null;
        target.mSrlRefresh = null;
        target.mRvList = null;
        target.rbConfirm = null;

        // Removing the listeners drops their references to the fragment once the views are
        // released.
        view7f080774.setOnClickListener(null);
        view7f080774 = null;
        view7f080645.setOnClickListener(null);
        view7f080645 = null;
        view7f080416.setOnClickListener(null);
        view7f080416 = null;
        view7f08027e.setOnClickListener(null);
        view7f08027e = null;
    }
}
