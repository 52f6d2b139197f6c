package com.dalrodex.zmrapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.ChoiceSnBean;

/**
 * 选择箱号
 * One row per box: check mark (isChoice), box number and how many terminals it holds. The owner
 * toggles isChoice on tap.
 */
public class ChoiceBoxListAdapter extends BaseQuickAdapter<ChoiceSnBean.ListBean, BaseViewHolder> {

    public ChoiceBoxListAdapter() {
        super(R.layout.item_choice_box_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceSnBean.ListBean item) {
        helper.setImageResource(R.id.iv_check, item.isChoice() ? R.mipmap.ic_confirm : R.mipmap.ic_confirm_nor);
        helper.setText(R.id.tv_box_no, "箱号" + item.getBox());
        // For example, a box with 3 SNs reads "3台".
        helper.setText(R.id.tv_num, (item.getSn() == null ? 0 : item.getSn().size()) + "台");
    }
}
