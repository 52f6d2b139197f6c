/*
 * Binds one box row: its box number, a device count taken from the size of its SN list, and a
 * nested list of those SNs through SnItemListAdapter. The item's isUnfold flag decides both
 * whether the nested list shows and which arrow icon appears.
 */
package com.dalrodex.zmrapp.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.SnListBean;

public class SnListAdapter extends BaseQuickAdapter<SnListBean, BaseViewHolder> {

    public SnListAdapter() {
        super(R.layout.item_sn_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnListBean item) {
        helper.setText(R.id.tv_box_no, item.getParentbox());
        // The count reads the list size, so five SNs give "5台"; the list must not be null.
        helper.setText(R.id.tv_num, item.getList().size() + "台");

        RecyclerView rv_repertory_ymd_list = helper.getView(R.id.rv_repertory_ymd_list);
        rv_repertory_ymd_list.setLayoutManager(new LinearLayoutManager(mContext));
        SnItemListAdapter mSnItemListAdapter = new SnItemListAdapter();
        rv_repertory_ymd_list.setAdapter(mSnItemListAdapter);
        mSnItemListAdapter.setNewData(item.getList());
        // When isUnfold is true the list is VISIBLE and the icon is ic_down_black; when it is
        // false the list is GONE and the icon is ic_up_black.
        helper.setGone(R.id.rv_repertory_ymd_list, item.isUnfold());
        ImageView iv_fold = helper.getView(R.id.iv_fold);
        iv_fold.setImageResource(item.isUnfold() ? R.mipmap.ic_down_black : R.mipmap.ic_up_black);
    }
}
