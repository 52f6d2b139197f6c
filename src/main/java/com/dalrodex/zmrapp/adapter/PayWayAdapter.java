/*
 * Binds payment options to item_pay_way rows, with a check image that follows the option's check
 * flag and a name label. The pay-way code decides which extra views show.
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
 *     desc   : 支付方式列表
 * </pre>
 */
public class PayWayAdapter extends BaseQuickAdapter<PayWayBean,BaseViewHolder> {

    public PayWayAdapter() {
        super(R.layout.item_pay_way);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWayBean item) {
        ImageView mIVCheck = helper.getView(R.id.iv_pay_way_check);
        // The background changes only under getIsWar(); otherwise the layout's own check drawable
        // stays.
        if (CommonUtils.getIsWar()){
            mIVCheck.setBackgroundResource(R.drawable.home_checkbox_check_war);
        }
        mIVCheck.setSelected(item.isCheck());
        // iv_type is visible only for the "zfb" code, and id_yqtx is gone only for the "point"
        // code.
        helper.setGone(R.id.iv_type,TextUtils.equals("zfb",item.getPayWay()))
                .setGone(R.id.id_yqtx,!TextUtils.equals("point",item.getPayWay()))
                .setText(R.id.tv_pay_pay,item.getPayWayName());
    }
}
