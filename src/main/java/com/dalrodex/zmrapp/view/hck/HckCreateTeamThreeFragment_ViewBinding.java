/*
 * Binds the last step's text view and next button under the given root, and routes debounced
 * next-button clicks to onClick. unbind clears both fields and the listener, and throws if it is
 * called twice.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class HckCreateTeamThreeFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as cleared.
     */
    private HckCreateTeamThreeFragment target;

    /**
     * Kept so unbind can remove the listener attached here.
     */
    private View viewTvNext;

    public HckCreateTeamThreeFragment_ViewBinding(final HckCreateTeamThreeFragment target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // One lookup serves both the field and the click wiring; castView fails with the field
        // name if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HckCreateTeamThreeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvNext = null;

        // Removing the listener drops the anonymous listener's hold on the fragment.
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
