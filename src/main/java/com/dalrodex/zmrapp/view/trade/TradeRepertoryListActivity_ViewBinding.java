/*
 * Binds the list page's views to its fields by id and wires the back button to onViewClicked
 * through a listener that drops rapid repeat taps; unbind undoes both.
 */
package com.dalrodex.zmrapp.view.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class TradeRepertoryListActivity_ViewBinding implements Unbinder {
    private TradeRepertoryListActivity target;

    private View ivBackClickView;

    @UiThread
    public TradeRepertoryListActivity_ViewBinding(TradeRepertoryListActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeRepertoryListActivity_ViewBinding(final TradeRepertoryListActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once, then used both as the ivBack field and as the click source,
        // and it is kept so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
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
    @CallSuper
    public void unbind() {
        TradeRepertoryListActivity target = this.target;
        // A second unbind call fails here, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTopTitle = null;
        target.srlCommonRefresh = null;
        target.rvCommonList = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;


    }
}
