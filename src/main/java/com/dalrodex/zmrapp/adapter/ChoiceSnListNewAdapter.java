package com.dalrodex.zmrapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.ChoiceSnBean;

/**
 * SN choice for warehouse transfers: one row per box with a foldable nested list of its SNs,
 * single SNs only (no box-level mark). A tap on an SN goes to OnChoiceChildListener with the
 * box and the SN's index inside it; the owner flips the check.
 */
public class ChoiceSnListNewAdapter extends BaseQuickAdapter<ChoiceSnBean.ListBean, BaseViewHolder> {

    private OnChoiceChildListener mOnChoiceChildListener;

    public ChoiceSnListNewAdapter() {
        super(R.layout.item_choice_sn_list_new);
    }

    public void setOnChoiceChildListener(OnChoiceChildListener listener) {
        mOnChoiceChildListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceSnBean.ListBean item) {
        helper.setText(R.id.tv_box_no, "箱号" + item.getBox());
        helper.setText(R.id.tv_num, (item.getSn() == null ? 0 : item.getSn().size()) + "台");
        ChoiceSnListAdapter.bindSnList(helper, item, mContext, (listBean, pos) -> {
            if (mOnChoiceChildListener != null) {
                mOnChoiceChildListener.onChoiceChild(listBean, pos);
            }
        }, this);
    }

    public interface OnChoiceChildListener {
        void onChoiceChild(ChoiceSnBean.ListBean listBean, int position);
    }
}
