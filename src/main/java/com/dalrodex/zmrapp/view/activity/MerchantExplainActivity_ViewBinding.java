/*
 * Binds MerchantExplainActivity's title view and routes back icon clicks to onViewClicked through
 * a debouncing listener. unbind clears the field and the listener, and throws if the binding was
 * already cleared.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MerchantExplainActivity_ViewBinding implements Unbinder {
    private MerchantExplainActivity target;

    private View ivBackView;

    public MerchantExplainActivity_ViewBinding(MerchantExplainActivity target) {
        // Views are looked up from the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantExplainActivity_ViewBinding(final MerchantExplainActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read once and then nulled, so a second unbind fails on the check below.
        MerchantExplainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTopTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
