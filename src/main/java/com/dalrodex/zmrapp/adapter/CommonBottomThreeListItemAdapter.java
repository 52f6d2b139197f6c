/*
 * Binds each PcaBean row of a bottom three-level picker list, writing the name into the title and
 * mirroring the checked flag as the title's selected state.
 */
package com.dalrodex.zmrapp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.PcaBean;

/**
 * @description: 底部三级列表的Item Adapter
 */
public class CommonBottomThreeListItemAdapter extends BaseQuickAdapter<PcaBean, BaseViewHolder> {

    private String mType;

    public CommonBottomThreeListItemAdapter(String type) {
        super(R.layout.item_common_bottom_three_list);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PcaBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);

        // Set on every bind, true or false, so a recycled view drops the selected look of the item
        // it showed before.
        tvTitle.setSelected(item.isMyChecked());
        tvTitle.setText(item.getName());
    }
}
