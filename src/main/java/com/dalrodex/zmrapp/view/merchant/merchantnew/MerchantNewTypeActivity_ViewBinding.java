/*
 * Connects a MerchantNewTypeActivity's views to its fields, and sends clicks on the back image and
 * three layout rows to the activity's single onViewClicked handler. The constructor looks up each
 * view by id under a root view, which is the window's decor view by default, and throws if an id
 * is missing. It keeps every clicked view so unbind can detach its listener. Call unbind at most
 * once; afterwards the activity's bound fields are null.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MerchantNewTypeActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field; a null value marks the bindings as already released.
     */
    private MerchantNewTypeActivity target;

    /**
     * These four views are held only so unbind can remove their click listeners.
     */
    private View viewIvBack;
    private View viewLlMerchantXwsh;
    private View viewLlMerchantGtsh;
    private View viewLlMerchantGssh;

    public MerchantNewTypeActivity_ViewBinding(MerchantNewTypeActivity target) {
        // The decor view lets the lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantNewTypeActivity_ViewBinding(final MerchantNewTypeActivity target, View source) {
        this.target = target;

        View view;
        // If the id is not found, this description string appears in the thrown exception message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
        // The row views are not stored on the activity, so onViewClicked must tell all four
        // clickable views apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_merchant_xwsh, "method 'onViewClicked'");
        viewLlMerchantXwsh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_merchant_gtsh, "method 'onViewClicked'");
        viewLlMerchantGtsh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_merchant_gssh, "method 'onViewClicked'");
        viewLlMerchantGssh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantNewTypeActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTopTitle = null;
        target.viewLineBottom = null;

        // Removing the listeners stops the views from holding the anonymous classes, which keep a
        // reference to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlMerchantXwsh.setOnClickListener(null);
        viewLlMerchantXwsh = null;
        viewLlMerchantGtsh.setOnClickListener(null);
        viewLlMerchantGtsh = null;
        viewLlMerchantGssh.setOnClickListener(null);
        viewLlMerchantGssh = null;
    }
}
