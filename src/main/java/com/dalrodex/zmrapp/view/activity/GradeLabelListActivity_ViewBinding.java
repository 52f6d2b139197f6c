/*
 * Looks up the title text, refresh layout and list of a GradeLabelListActivity by view id and
 * stores them in its fields, routes back-button clicks to its onViewClicked, and undoes both in
 * unbind. The one-argument constructor searches the window's decor view. unbind may run only once,
 * because a second call finds target null and throws.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class GradeLabelListActivity_ViewBinding implements Unbinder {
    private GradeLabelListActivity target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View ivBackView;

    public GradeLabelListActivity_ViewBinding(GradeLabelListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GradeLabelListActivity_ViewBinding(final GradeLabelListActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the exception thrown when the id is missing or
        // the view has another type.
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // ButterKnife's DebouncingOnClickListener drops a rapid repeat click before forwarding to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GradeLabelListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the IllegalStateException
        // above.
        this.target = null;

        target.mTvTopTitle = null;
        target.srlCommonRefresh = null;
        target.rvCommonList = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
