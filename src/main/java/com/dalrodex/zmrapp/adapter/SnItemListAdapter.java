/*
 * Shows one SN string per row. SnListAdapter uses it for the serial numbers inside each box, and
 * it registers no clicks.
 */
package com.dalrodex.zmrapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.SnListBean;

public class SnItemListAdapter extends BaseQuickAdapter<SnListBean.ListBean, BaseViewHolder> {

    public SnItemListAdapter() {
        super(R.layout.item_sn_item_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnListBean.ListBean item) {
        helper.setText(R.id.tv_sn_no, item.getSn());
    }
}
