/*
 * Binds the fragment's views from the inflated layout and sends clicks on the search, explain,
 * confirm and scan views to onViewClicked. The constructor looks up each required id in source,
 * and Butter Knife's Utils fails if an id is missing or has the wrong type. The four clickable
 * views are kept so that unbind can detach their listeners and clear the fragment's fields. unbind
 * may run only once.
 */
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

public class MachineBindListFragment_ViewBinding implements Unbinder {
    private MachineBindListFragment target;

    /**
     * Kept only so unbind can remove the click listeners. The scan view has no field on the
     * fragment, so this is its only reference.
     */
    private View tvSearchView;
    private View tvExplainView;
    private View rbConfirmView;
    private View ivScanView;

    public MachineBindListFragment_ViewBinding(final MachineBindListFragment target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", QMUIRoundButton.class);
        tvSearchView = view;
        // Butter Knife's debouncing listener suppresses rapid repeated clicks, so one tap triggers
        // one onViewClicked call.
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
        tvExplainView = view;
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
        rbConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for its click only; the fragment reads no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        ivScanView = view;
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
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so it no longer holds references to the destroyed
        // views.
        target.etSearch = null;
        target.tvSearch = null;
        target.llAllCheck = null;
        target.ivAllCheck = null;
        target.mTvTotalNum = null;
        target.tvExplain = null;
        target.mSrlRefresh = null;
        target.mRvList = null;
        target.rbConfirm = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvExplainView.setOnClickListener(null);
        tvExplainView = null;
        rbConfirmView.setOnClickListener(null);
        rbConfirmView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
    }
}
