/*
 * Shows each service type entry as one row that holds only its title text; no child views are
 * registered for clicks, so the host can only use whole-row item clicks.
 */
package com.dalrodex.zmrapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.RespBean;

public class SerciveTpyeAdapter extends BaseQuickAdapter<RespBean.ServiceCernetList, BaseViewHolder> {
    public SerciveTpyeAdapter() {
        super(R.layout.item_service_type_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespBean.ServiceCernetList item) {
        helper.setText(R.id.tv_service_type_name, item.getTitle());
    }
}
