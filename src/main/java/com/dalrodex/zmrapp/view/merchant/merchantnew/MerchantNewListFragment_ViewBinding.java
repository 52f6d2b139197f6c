/*
 * Binds the five view fields of MerchantNewListFragment to views found under the given root view,
 * and clears those fields again when the bindings are released.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.ClearEditText;

public class MerchantNewListFragment_ViewBinding implements Unbinder {
    private MerchantNewListFragment target;

    public MerchantNewListFragment_ViewBinding(MerchantNewListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not found or the view has another type. The
        // quoted field name is used in that error message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.tvDescNumber = Utils.findRequiredViewAsType(source, R.id.tv_desc_number, "field 'tvDescNumber'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MerchantNewListFragment target = this.target;
        // A second unbind call throws, because target was set to null by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;
        target.tvDescNumber = null;
        target.tvDesc = null;
        target.srlCommonRefresh = null;
        target.rvCommonList = null;
    }
}
