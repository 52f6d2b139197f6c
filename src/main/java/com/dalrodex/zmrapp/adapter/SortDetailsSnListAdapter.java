/*
 * Binds one SN inside a box: a 1-based label from the row's adapter position (position 0 shows
 * "SN1"), the SN string, and a delete icon registered as a click child, which
 * SortDetailsListAdapter passes on as a child delete.
 */
package com.dalrodex.zmrapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.ChoiceSnBean;

public class SortDetailsSnListAdapter extends BaseQuickAdapter<ChoiceSnBean.ListBean.SnBean, BaseViewHolder> {

    public SortDetailsSnListAdapter() {
        super(R.layout.item_sort_sn_details_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceSnBean.ListBean.SnBean item) {
        helper.setText(R.id.tv_box_position, "SN" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_box_no, item.getSn());
        // setVisible uses INVISIBLE, so a hidden label keeps its width and the SN strings stay
        // aligned.
        helper.setVisible(R.id.tv_box_position, item.isShowPosition());
        helper.addOnClickListener(R.id.iv_delete);
    }
}
