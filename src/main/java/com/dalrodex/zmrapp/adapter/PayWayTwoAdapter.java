/*
 * Binds payment options to item_pay_way_two rows: a check image follows the check flag, the name
 * is set, and an optional description shows only when non-empty.
 */
package com.dalrodex.zmrapp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.PayWayBean;
import com.dalrodex.zmrapp.util.CommonUtils;

/**
 * <pre>
 *     desc   :支付列表 兼容旧版
 * </pre>
 */
public class PayWayTwoAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {

    public PayWayTwoAdapter() {
        super(R.layout.item_pay_way_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWayBean item) {
        ImageView mIVCheck =  helper.getView(R.id.iv_pay_way_check);
        // Only getIsWar() swaps the check background; otherwise the layout's own drawable stays.
        if(CommonUtils.getIsWar()){
            mIVCheck.setBackgroundResource(R.drawable.home_checkbox_check_war);
        }
        mIVCheck.setSelected(item.isCheck());
        // setVisible hides tv_yqtx as INVISIBLE for "point", so its space is kept, while the empty
        // description is removed with GONE.
        helper.setVisible(R.id.tv_yqtx,!TextUtils.equals("point",item.getPayWay()))
                .setText(R.id.tv_pay_pay,item.getPayWayName())
                .setGone(R.id.tv_desc,!TextUtils.isEmpty(item.getPayWayDesc()))
                .setText(R.id.tv_desc,item.getPayWayDesc());
    }
}
