/*
 * Binds SchoolListFragment's refresh layout and list fields to the views with matching ids under
 * the given root view. The binding fails at once if either view is missing or has the wrong type.
 * unbind nulls both fields, and a second call throws IllegalStateException.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class SchoolListFragment_ViewBinding implements Unbinder {
    private SchoolListFragment target;


    public SchoolListFragment_ViewBinding(SchoolListFragment target, View source) {
        this.target = target;


        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        SchoolListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.srlCommonRefresh = null;
        target.rvCommonList = null;
    }
}
