/*
 * Assigns ZmrProfileActivity's title view and forwards back-button clicks to onViewClicked; the
 * activity's ButterKnife.bind call creates this class. The back view is not a field of the
 * activity and is stored here only so unbind can detach its listener. unbind clears the target
 * first, so a second call throws.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ZmrProfileActivity_ViewBinding implements Unbinder {
    private ZmrProfileActivity target;

    private View viewIvBack;

    public ZmrProfileActivity_ViewBinding(ZmrProfileActivity target) {
        // The decor view is used as the root, so lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ZmrProfileActivity_ViewBinding(final ZmrProfileActivity target, View source) {
        this.target = target;

        View view;
        // The cast is checked, so a view with this id that is not a TextView throws instead of
        // being assigned.
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ZmrProfileActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;

        // Removing the listener releases the anonymous class that references the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
