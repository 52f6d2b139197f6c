/*
 * Finds the views of a RedDetailTwoActivity layout, stores four of them in the activity's fields,
 * and sends clicks on the back button and the date row to the activity's onViewClicked. The
 * constructor does all lookup and listener setup; unbind reverses it and may run only once.
 */
package com.dalrodex.zmrapp.view.red;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class RedDetailTwoActivity_ViewBinding implements Unbinder {
    /**
     * A null value here marks the bindings as already cleared.
     */
    private RedDetailTwoActivity target;

    /**
     * Kept because these two clickable views have no field on the activity, so unbind needs them
     * to remove the listeners.
     */
    private View ivBackView;
    private View rlDateView;

    /**
     * Searches the window's decor view, so the content view must already be set or the required
     * lookups throw.
     */
    public RedDetailTwoActivity_ViewBinding(RedDetailTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedDetailTwoActivity_ViewBinding(final RedDetailTwoActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // Both listeners call the same onViewClicked with the clicked view, so the activity must
        // tell back and date apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
        rlDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RedDetailTwoActivity target = this.target;
        // A second unbind finds target already null and fails here instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.tvDate = null;
        target.srlCommonRefresh = null;
        target.rvCommonList = null;

        // Removing the listeners drops each view's reference to the activity held through the
        // anonymous listener.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlDateView.setOnClickListener(null);
        rlDateView = null;
    }
}
