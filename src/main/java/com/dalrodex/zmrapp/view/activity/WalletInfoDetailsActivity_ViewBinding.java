/*
 * Connects a WalletInfoDetailsActivity to its title text, refresh layout and list, and routes
 * back-icon clicks to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener, and it may run only once.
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

public class WalletInfoDetailsActivity_ViewBinding implements Unbinder {
    public WalletInfoDetailsActivity_ViewBinding(WalletInfoDetailsActivity target) {
        // With no source view given, every id is searched for in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WalletInfoDetailsActivity_ViewBinding(final WalletInfoDetailsActivity target, View source) {
        this.target = target;

        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
        // The back icon only receives clicks. It is kept here so unbind can remove the listener.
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
        WalletInfoDetailsActivity target = this.target;
        // A second unbind throws before clearing anything, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.srlCommonRefresh = null;
        target.rvCommonList = null;

        // Removing the listener drops the anonymous class's hold on the activity, so the view
        // cannot keep the activity alive.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }

    private WalletInfoDetailsActivity target;

    private View ivBackView;
}
