/*
 * Binds the refresh layout and recycler view of RepertorySortingListFragment by id, following the
 * same pattern as the other binding class. unbind nulls both fields and rejects a second call.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class RepertorySortingListFragment_ViewBinding implements Unbinder {
    private RepertorySortingListFragment target;

    public RepertorySortingListFragment_ViewBinding(RepertorySortingListFragment target, View source) {
        this.target = target;

        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RepertorySortingListFragment target = this.target;
        // target is cleared right after this check, so a repeated unbind throws instead of
        // silently nulling the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlCommonRefresh = null;
        target.rvCommonList = null;
    }
}
