/*
 * Binds each goods entry to one row of item_goods_list: its image is loaded from the entry's image
 * value with Glide, and its name and price are written to their text views. The price color and
 * the list icon come from one of two resource sets, chosen per row by CommonUtils.getIsWar().
 */
package com.dalrodex.zmrapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.util.CommonUtils;

/**
 * <pre>
 *     desc   : 商品adapter
 * </pre>
 */
public class GoodsAdapter extends BaseQuickAdapter<EquipmentBean.GoodsBean,BaseViewHolder> {

    /**
     * The Context argument is not used; convert reads mContext, which the base adapter supplies.
     */
    public GoodsAdapter(Context context) {
        super(R.layout.item_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentBean.GoodsBean item) {
        TextView mTvGoodsPrice = helper.getView(R.id.tv_goods_price);
        ImageView icon = helper.getView(R.id.iv_icon);
        // Both branches set the color and the icon, so a recycled row never keeps the other set's
        // styling.
        if (CommonUtils.getIsWar()) {
            mTvGoodsPrice.setTextColor(mContext.getResources().getColor(R.color.app_main_war));
            icon.setImageResource(R.mipmap.ic_goods_list_icon_war);
        } else {
            mTvGoodsPrice.setTextColor(mContext.getResources().getColor(R.color.app_main));
            icon.setImageResource(R.mipmap.ic_goods_list_icon);
        }
        ImageView goodsImage = helper.getView(R.id.iv_goods_image);
        Glide.with(mContext).load(item.getImage()).into(goodsImage);
        helper.setText(R.id.tv_goods_name,item.getName());
        helper.setText(R.id.tv_goods_price,item.getPrice());
    }
}
