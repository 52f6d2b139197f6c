/*
 * Looks up the fragment's refresh layout and list by id in the root view and assigns them to its
 * fields, then clears them on unbind. ButterKnife's required lookup throws if either id is missing
 * or has the wrong view type.
 */
package com.dalrodex.zmrapp.view.agent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class AgentSnTwoFragment_ViewBinding implements Unbinder {
    private AgentSnTwoFragment target;

    public AgentSnTwoFragment_ViewBinding(AgentSnTwoFragment target, View source) {
        this.target = target;

        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AgentSnTwoFragment target = this.target;
        // A second unbind finds target already null and throws, so the binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlCommonRefresh = null;
        target.rvCommonList = null;
    }
}
