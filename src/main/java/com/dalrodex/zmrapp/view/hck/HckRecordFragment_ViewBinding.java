/*
 * Looks up the fragment's refresh layout and list by id and assigns them to its fields when
 * constructed, and clears them in unbind. Each lookup fails with the named field when the id is
 * missing from the layout.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class HckRecordFragment_ViewBinding implements Unbinder {
    private HckRecordFragment target;

    public HckRecordFragment_ViewBinding(HckRecordFragment target, View source) {
        this.target = target;

        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HckRecordFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlCommonRefresh = null;
        target.rvCommonList = null;
    }
}
