/*
 * Attaches CommonBottomThreeListDialog to its layout. The constructor finds each view by id under
 * source, assigns it to the matching field, and hooks the close and confirm views to onViewClicked
 * through debouncing listeners. unbind clears all seven view fields and both listeners, and it
 * throws if the binding was already cleared.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class CommonBottomThreeListDialog_ViewBinding implements Unbinder {
    private CommonBottomThreeListDialog target;

    private View tvCloseView;
    private View tvConfirmView;

    public CommonBottomThreeListDialog_ViewBinding(CommonBottomThreeListDialog target) {
        // Treats the dialog as its own view root, so every id below must already be inside its
        // content.
        this(target, target);
    }

    public CommonBottomThreeListDialog_ViewBinding(final CommonBottomThreeListDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // a TextView. Each message names the field and method involved.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title, subtitle and three lists get no listener here; list taps are handled by the
        // adapters that initView installs.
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
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.rvListOne = Utils.findRequiredViewAsType(source, R.id.rv_list_one, "field 'rvListOne'", RecyclerView.class);
        target.rvListTwo = Utils.findRequiredViewAsType(source, R.id.rv_list_two, "field 'rvListTwo'", RecyclerView.class);
        target.rvListThree = Utils.findRequiredViewAsType(source, R.id.rv_list_three, "field 'rvListThree'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonBottomThreeListDialog target = this.target;
        // target is nulled first, so a repeated unbind fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClose = null;
        target.tvTitle = null;
        target.tvConfirm = null;
        target.tvSubTitle = null;
        target.rvListOne = null;
        target.rvListTwo = null;
        target.rvListThree = null;

        // Detaching the listeners drops their captured dialog reference. This has to happen before
        // the view fields are nulled.
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
