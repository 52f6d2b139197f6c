/*
 * Binds one selectable SN row: the check icon follows the item's isCheck flag, and the row root is
 * registered as a click child. Changing the selection therefore means updating isCheck and binding
 * the row again.
 */
package com.dalrodex.zmrapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.ChoiceSnBean;

public class SnItemChoiceAdapter extends BaseQuickAdapter<ChoiceSnBean.ListBean.SnBean, BaseViewHolder> {

    public SnItemChoiceAdapter() {
        super(R.layout.item_sn_item_choice);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceSnBean.ListBean.SnBean item) {
        helper.setImageResource(R.id.iv_check, item.isCheck() ? R.mipmap.ic_confirm : R.mipmap.ic_confirm_nor);
        helper.setText(R.id.tv_sn_no, item.getSn());
        helper.addOnClickListener(R.id.ll_root);
    }
}
