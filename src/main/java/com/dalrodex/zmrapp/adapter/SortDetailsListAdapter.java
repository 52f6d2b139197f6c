/*
 * Binds one box in a sort detail view: the box label, the SN count, and a nested
 * SortDetailsSnListAdapter listing its SNs, which shows only while isUnfold is true. A delete on a
 * single SN in the nested list is passed upward through ChildDeleteListener with the box item and
 * the SN's position. The box's own delete icon is reported through the outer adapter's child click
 * listener instead.
 */
package com.dalrodex.zmrapp.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.ChoiceSnBean;

public class SortDetailsListAdapter extends BaseQuickAdapter<ChoiceSnBean.ListBean, BaseViewHolder> {
    /**
     * Read at click time, so it may be set after rows are bound; while it is null, SN delete
     * clicks are ignored.
     */
    private ChildDeleteListener mChildDeleteListener;

    public SortDetailsListAdapter() {
        super(R.layout.item_sort_details_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceSnBean.ListBean item) {
        helper.setText(R.id.tv_box_no, "箱号" + item.getBox());
        helper.setText(R.id.tv_num, item.getSn().size() + "台");

        RecyclerView rv_repertory_ymd_list = helper.getView(R.id.rv_repertory_ymd_list);
        rv_repertory_ymd_list.setLayoutManager(new LinearLayoutManager(mContext));
        SortDetailsSnListAdapter mSortDetailsSnListAdapter = new SortDetailsSnListAdapter();
        rv_repertory_ymd_list.setAdapter(mSortDetailsSnListAdapter);
        mSortDetailsSnListAdapter.setNewData(item.getSn());
        mSortDetailsSnListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mChildDeleteListener != null) {
                    // item is the enclosing box captured at this bind, and position indexes its
                    // getSn() list.
                    mChildDeleteListener.onChildDelete(item, position);
                }
            }
        });
        helper.setGone(R.id.rv_repertory_ymd_list, item.isUnfold());
        helper.addOnClickListener(R.id.iv_delete);
    }

    public void setChildDeleteListener(ChildDeleteListener mChildDeleteListener) {
        this.mChildDeleteListener = mChildDeleteListener;
    }

    public interface ChildDeleteListener {
        void onChildDelete(ChoiceSnBean.ListBean item, int position);
    }
}
