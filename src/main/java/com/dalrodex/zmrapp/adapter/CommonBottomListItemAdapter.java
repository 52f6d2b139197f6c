package com.dalrodex.zmrapp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;

/**
 * @description: 底部列表的Item Adapter
 * One grid cell per option: its name, drawn selected while isMyChecked.
 */
public class CommonBottomListItemAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

    private String mType;

    public CommonBottomListItemAdapter(String type) {
        super(R.layout.item_common_bottom_list);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        // Selected state is set on every bind, so a recycled cell shows only this item's flag.
        tvTitle.setSelected(item.isMyChecked());
        tvTitle.setText(item.getName());
    }
}
