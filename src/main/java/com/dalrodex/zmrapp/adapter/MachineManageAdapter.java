/*
 * Fills each machine-management row from a list bean. It loads the icon into the round image with
 * Glide and writes the title and three counts. It then registers the three count blocks as child
 * click targets, so the hosting list can tell which count was tapped.
 */
package com.dalrodex.zmrapp.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.MachineManageBean;
import com.dalrodex.zmrapp.widget.CircleImageView;

/**
 * 机具管理适配器
 */
public class MachineManageAdapter extends BaseQuickAdapter<MachineManageBean.ListBean, BaseViewHolder> {

    public MachineManageAdapter() {
        super(R.layout.item_machine_manage);
    }

    @Override
    protected void convert(BaseViewHolder holder, MachineManageBean.ListBean item) {

        CircleImageView civIcon = (CircleImageView) holder.getView(R.id.civ_img);
        Glide.with(mContext).load(item.getIcon()).into(civIcon);

        // String.valueOf is needed because passing an int to setText would choose the overload
        // that treats it as a string resource id.
        holder.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_no_bind_num, String.valueOf(item.getCount1()))
                .setText(R.id.tv_no_activation_num, String.valueOf(item.getCount2()))
                .setText(R.id.tv_activation_num, String.valueOf(item.getCount3()));

        holder.addOnClickListener(R.id.ll_no_bind_num,
                R.id.ll_no_activation_num,
                R.id.ll_activation_num);
    }


}
