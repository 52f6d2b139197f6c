package com.dalrodex.zmrapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.MachineBindBean;

/**
 * SN rows of the terminals chosen for a transfer, listed in the transfer dialogs.
 */
public class BindSnItemListAdapter extends BaseQuickAdapter<MachineBindBean.ListBean, BaseViewHolder> {

    public BindSnItemListAdapter() {
        super(R.layout.item_bind_sn_item_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MachineBindBean.ListBean item) {
        helper.setText(R.id.tv_sn_no, item.getSn());
    }
}
