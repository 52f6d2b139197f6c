/*
 * Binds one warehouse row: it loads the warehouse logo into iv_image with Glide through the
 * adapter's inherited mContext and shows the warehouse name and address. No click children are
 * registered, so only whole-row clicks can reach a listener.
 */
package com.dalrodex.zmrapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;

/**
 * @Description: 仓库地址列表适配器
 */
public class WarehouseAdapter extends BaseQuickAdapter<GoodsDetailsBean.RepertoryBean, BaseViewHolder> {

    public WarehouseAdapter(Context context) {
        super(R.layout.item_warehouse_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.RepertoryBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item.getRepertory_logo()).into(iv_image);
        helper.setText(R.id.tv_name, item.getRepertory_name());
        helper.setText(R.id.tv_address, item.getRepertory_address());
    }

}
