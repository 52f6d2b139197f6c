/*
 * Assigns the fragment's refresh layout and recycler view from its inflated view. Binding fails at
 * once if either id is missing or the view has the wrong type.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class HckAgentsFragment_ViewBinding implements Unbinder {
    private HckAgentsFragment target;

    public HckAgentsFragment_ViewBinding(HckAgentsFragment target, View source) {
        this.target = target;

        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Nulls both fields. A second call throws, because the target is cleared on the first.
        HckAgentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlCommonRefresh = null;
        target.rvCommonList = null;
    }
}
