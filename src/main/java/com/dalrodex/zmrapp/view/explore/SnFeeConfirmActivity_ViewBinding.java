/*
 * Binds SnFeeConfirmActivity's annotated fields to their layout views and routes clicks on the
 * confirm button and the back icon to onViewClicked; unbind reverses both. If a required id is
 * missing or has the wrong type, construction fails with an exception that names the field.
 */
package com.dalrodex.zmrapp.view.explore;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class SnFeeConfirmActivity_ViewBinding implements Unbinder {
    private SnFeeConfirmActivity target;

    private View rbConfirmView;
    private View ivBackView;

    public SnFeeConfirmActivity_ViewBinding(SnFeeConfirmActivity target) {
        // Uses the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SnFeeConfirmActivity_ViewBinding(final SnFeeConfirmActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
        // The same view serves as the rbConfirm field and as a click source, so it is cast once
        // and also kept for unbind.
        target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
        rbConfirmView = view;
        // Debounced, so a second tap on confirm that lands before the first is released is dropped
        // and does not post "fee_done2" twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SnFeeConfirmActivity target = this.target;
        // Calling unbind twice throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mTvTopTitle = null;
            target.mTvTotalNum = null;
            target.tvExplain = null;
            target.tvNumber = null;
            target.rvList = null;
            target.rbConfirm = null;

            // Detaching the listeners removes the views' references to the activity through the
            // click handlers.
            this.rbConfirmView.setOnClickListener(null);
            this.rbConfirmView = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
        }
    }
}
