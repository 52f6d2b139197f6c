/*
 * Binds goods-type entries to item_goods_type_list rows and marks the checked entry. A checked
 * entry gets bold text and a main color chosen by CommonUtils.getIsWar(); an unchecked entry gets
 * plain text in c_666666.
 */
package com.dalrodex.zmrapp.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;

/**
 * <pre>
 *     desc   : 商品类型adapter
 * </pre>
 */
public class GoodsTypeAdapter extends BaseQuickAdapter<EquipmentBean.GoodsListBean, BaseViewHolder> {

    /**
     * The Context argument is not used; the base adapter supplies mContext.
     */
    public GoodsTypeAdapter(Context context) {
        super(R.layout.item_goods_type_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentBean.GoodsListBean item) {
        AppCompatTextView mTvName = helper.getView(R.id.tv_name);
        // The bold flag is written on every bind, true or false, so a recycled row loses bold once
        // its item is unchecked.
        mTvName.getPaint().setFakeBoldText(item.isCheck());
        // The nested ternary runs isCheck first: checked with getIsWar() true gives app_main_war,
        // checked with it false gives app_main, and unchecked always gives c_666666.
        helper.setText(R.id.tv_name,item.getName())
                .setTextColor(R.id.tv_name,
                        AppUtils.getColor(
                                item.isCheck()
                                        ? CommonUtils.getIsWar()
                                        ? R.color.app_main_war
                                        : R.color.app_main
                                        : R.color.c_666666));
    }

}
