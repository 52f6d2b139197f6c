package com.dalrodex.zmrapp.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.RespBean;

/**
 * 收货地址列表
 * Receiver, phone, region + street, a default mark for main == 1, and edit / delete links. The
 * delete link shows only on the row the user long-pressed (showDel).
 */
public class AddressListAdapter extends BaseQuickAdapter<RespBean.AddressListBean, BaseViewHolder> {

    public AddressListAdapter() {
        super(R.layout.item_address_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespBean.AddressListBean item) {
        StringBuilder address = new StringBuilder();
        if (!TextUtils.isEmpty(item.getPca())) {
            address.append(item.getPca());
        }
        if (!TextUtils.isEmpty(item.getAddress())) {
            address.append(item.getAddress());
        }
        helper.setText(R.id.tv_name, item.getReceiver())
                .setText(R.id.tv_phone, item.getConnect_phone())
                .setText(R.id.tv_address, address.toString())
                .setGone(R.id.tv_default, item.getMain() == 1)
                .setGone(R.id.tv_delete, item.isShowDel())
                .addOnClickListener(R.id.tv_edit, R.id.tv_delete);
    }
}
