/*
 * Connects a TradeDetailWarActivity to its back icon, title, refresh layout and list. The back
 * icon also gets a debouncing click listener that calls onViewClicked. unbind nulls every field
 * and removes the listener, and it may run only once.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class TradeDetailWarActivity_ViewBinding implements Unbinder {
    public TradeDetailWarActivity_ViewBinding(TradeDetailWarActivity target) {
        // With no source view given, the window's decor view is searched, so all four ids must be
        // in the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public TradeDetailWarActivity_ViewBinding(final TradeDetailWarActivity target, View source) {
        this.target = target;

        // The back icon is looked up once and serves both as the ivBack field and as the click
        // target. castView then checks that it is an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TradeDetailWarActivity target = this.target;
        // A second call throws here, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTopTitle = null;
        target.srlCommonRefresh = null;
        target.rvCommonList = null;

        // Removing the listener breaks the link from the view back to the activity held by the
        // anonymous class.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }

    private TradeDetailWarActivity target;

    private View ivBackView;
}
