/*
 * Connects a SnUnbindListActivity to its views and undoes that link later. The constructor looks
 * up the title text, the refresh layout and the list by id inside a source view and stores them in
 * the activity's fields. It also routes clicks on the back icon to the activity's onViewClicked
 * through a debouncing listener. unbind clears those fields and removes the listener, and it may
 * run only once per binding.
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

public class SnUnbindListActivity_ViewBinding implements Unbinder {
    public SnUnbindListActivity_ViewBinding(SnUnbindListActivity target) {
        // With no source view given, the window's decor view is searched, so every id must exist
        // somewhere in the activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    public SnUnbindListActivity_ViewBinding(final SnUnbindListActivity target, View source) {
        this.target = target;

        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
        // The back icon has no field in the activity. It is kept here only so unbind can remove
        // its listener.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
        SnUnbindListActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.srlCommonRefresh = null;
        target.rvCommonList = null;

        // Clearing the listener drops the anonymous class's reference to the activity, so a view
        // that outlives the screen cannot keep the activity alive.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }

    private SnUnbindListActivity target;

    private View ivBackView;
}
