/*
 * Binds LevelTagBottomDialog's view fields by id and routes clicks on reset and confirm to its
 * onViewClicked. ButterKnife.bind in the dialog creates this object, and unbind reverses every
 * field assignment and listener.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class LevelTagBottomDialog_ViewBinding implements Unbinder {
    private LevelTagBottomDialog target;
    private View tvResetView;
    private View tvConfirmView;

    public LevelTagBottomDialog_ViewBinding(LevelTagBottomDialog target) {
        // The dialog is itself a View, so it serves as both the target and the root searched for
        // ids.
        this(target, target);
    }

    public LevelTagBottomDialog_ViewBinding(final LevelTagBottomDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type; the string names the field in that error.
        target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        tvResetView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before a re-enable, posted
        // after the first click, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LevelTagBottomDialog target = this.target;
        // A second unbind fails at once instead of working on cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTop = null;
        target.tvReset = null;
        target.tvTitle = null;
        target.tvConfirm = null;

        // The saved view references are needed here because the target's fields were just set to
        // null.
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }


}
