/*
 * Connects the order-list fragment to its four views by id and lets them be released again. unbind
 * clears the fragment's view fields so they are not used after the view is gone, and it may be
 * called only once.
 */
package com.dalrodex.zmrapp.view.card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class CardOrderChildFragment_ViewBinding implements Unbinder {
    private CardOrderChildFragment target;

    public CardOrderChildFragment_ViewBinding(CardOrderChildFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so a layout change fails at bind time.
        target.tvHeaderDesc = Utils.findRequiredViewAsType(source, R.id.tv_header_desc, "field 'tvHeaderDesc'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CardOrderChildFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeaderDesc = null;
        target.etSearch = null;
        target.srlCommonRefresh = null;
        target.rvCommonList = null;
    }
}
