package com.dalrodex.zmrapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.ChoiceSnBean;

/**
 * 选择终端SN
 * One row per box with a box-level check mark and a foldable nested list of its SNs. The box
 * mark shows choiceState (0 none, 1 all, 2 some, drawn as a faded mark); a tap on it goes to the
 * owner's item-child click listener. A tap on an SN goes to OnChoiceChildListener with the box
 * and the SN's index inside it. Folding is kept on the box (isUnfold).
 */
public class ChoiceSnListAdapter extends BaseQuickAdapter<ChoiceSnBean.ListBean, BaseViewHolder> {

    private OnChoiceChildListener mOnChoiceChildListener;

    public ChoiceSnListAdapter() {
        super(R.layout.item_choice_sn_list);
    }

    public void setOnChoiceChildListener(OnChoiceChildListener listener) {
        mOnChoiceChildListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChoiceSnBean.ListBean item) {
        ImageView ivCheck = helper.getView(R.id.iv_check);
        ivCheck.setImageResource(item.getChoiceState() == 0 ? R.mipmap.ic_confirm_nor : R.mipmap.ic_confirm);
        ivCheck.setAlpha(item.getChoiceState() == 2 ? 0.5f : 1f);
        helper.addOnClickListener(R.id.iv_check);

        helper.setText(R.id.tv_box_no, "箱号" + item.getBox());
        helper.setText(R.id.tv_num, (item.getSn() == null ? 0 : item.getSn().size()) + "台");

        bindSnList(helper, item, mContext, (listBean, pos) -> {
            if (mOnChoiceChildListener != null) {
                mOnChoiceChildListener.onChoiceChild(listBean, pos);
            }
        }, this);
    }

    /**
     * Shared with ChoiceSnListNewAdapter: the nested SN list, the fold arrow and the fold tap.
     */
    static void bindSnList(BaseViewHolder helper, final ChoiceSnBean.ListBean item, Context context,
                           final OnChoiceChildListener listener, final BaseQuickAdapter<?, ?> owner) {
        RecyclerView rvSnList = helper.getView(R.id.rv_sn_list);
        rvSnList.setLayoutManager(new LinearLayoutManager(context));
        SnItemChoiceAdapter snAdapter = new SnItemChoiceAdapter();
        rvSnList.setAdapter(snAdapter);
        snAdapter.setNewData(item.getSn());
        snAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                listener.onChoiceChild(item, position);
            }
        });
        helper.setGone(R.id.rv_sn_list, item.isUnfold());
        helper.setImageResource(R.id.iv_fold, item.isUnfold() ? R.mipmap.ic_up_black : R.mipmap.ic_down_black);
        helper.getView(R.id.rl_fold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setUnfold(!item.isUnfold());
                owner.notifyDataSetChanged();
            }
        });
    }

    public interface OnChoiceChildListener {
        void onChoiceChild(ChoiceSnBean.ListBean listBean, int pos);
    }
}
