/*
 * Wires CommonBottomListDialog to its layout. The constructor finds the close text, close icon,
 * title, confirm, subtitle and list views under source, stores them in the dialog's fields, and
 * sends clicks on the two close views and the confirm view to onViewClicked. unbind undoes this by
 * clearing the fields and detaching the listeners, and it can succeed only once per binding.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class CommonBottomListDialog_ViewBinding implements Unbinder {
    private CommonBottomListDialog target;

    private View tvCloseView;
    private View ivCloseView;
    private View tvConfirmView;

    /**
     * Uses the dialog itself as the view root, so the dialog's content must already hold every
     * required id.
     */
    public CommonBottomListDialog_ViewBinding(CommonBottomListDialog target) {
        this(target, target);
    }

    public CommonBottomListDialog_ViewBinding(final CommonBottomListDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, naming the field and method
        // in its message; castView then checks the view's class before it is assigned.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        // The debouncing wrapper ignores repeated clicks in quick succession before it forwards to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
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
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonBottomListDialog target = this.target;
        // target is cleared before anything else, so a second call fails this check instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClose = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.tvConfirm = null;
        target.tvSubTitle = null;
        target.rvList = null;

        // Removing each listener drops the anonymous class's captured reference to the dialog.
        // This must happen before the view field is nulled, because the field is the only handle
        // to that view.
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
