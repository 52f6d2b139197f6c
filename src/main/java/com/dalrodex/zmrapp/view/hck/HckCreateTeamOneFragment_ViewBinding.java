/*
 * Binds the first step's views under the given root and attaches debounced click listeners to the
 * row and the next button, both routed to onClick, which tells them apart by view id. unbind nulls
 * the fields, removes both listeners and may run only once.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class HckCreateTeamOneFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as cleared.
     */
    private HckCreateTeamOneFragment target;

    /**
     * Both views are kept so unbind can remove the listeners attached here.
     */
    private View viewLlSelect;
    private View viewTvNext;

    public HckCreateTeamOneFragment_ViewBinding(final HckCreateTeamOneFragment target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        // One lookup serves both the field and the click wiring; castView then checks the type and
        // fails with the field name if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onClick'");
        target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        viewLlSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern as the row: a single lookup, a type check through castView, then a listener
        // routed to the shared onClick.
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
        HckCreateTeamOneFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.ivSelect = null;
        target.llSelect = null;
        target.tvNext = null;

        // Removing both listeners drops the anonymous listeners' hold on the fragment.
        viewLlSelect.setOnClickListener(null);
        viewLlSelect = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
