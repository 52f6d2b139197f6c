/*
 * Binds AgentTradeActivity's views and click handlers, and undoes both on unbind. The one-argument
 * constructor searches the window's decor view. The two-argument one looks up each view by id, and
 * ButterKnife throws if an id is absent or the type does not match. Clicks on iv_back, rl_select
 * and tv_transfer go through debouncing listeners to the activity's single onClick.
 */
package com.dalrodex.zmrapp.view.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class AgentTradeActivity_ViewBinding implements Unbinder {
    private AgentTradeActivity target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View ivBackView;
    private View rlSelectView;
    private View tvTransferView;

    public AgentTradeActivity_ViewBinding(AgentTradeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgentTradeActivity_ViewBinding(final AgentTradeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // iv_back is bound both as a field and as a click source.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
        // rl_select and tv_transfer are click sources only, with no activity field.
        view = Utils.findRequiredView(source, R.id.rl_select, "method 'onClick'");
        rlSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onClick'");
        tvTransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgentTradeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTopTitle = null;
        target.tvType = null;
        target.srlCommonRefresh = null;
        target.rvCommonList = null;

        // Removing the listeners stops a late click from reaching an activity whose fields are now
        // null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlSelectView.setOnClickListener(null);
        rlSelectView = null;
        tvTransferView.setOnClickListener(null);
        tvTransferView = null;
    }
}
