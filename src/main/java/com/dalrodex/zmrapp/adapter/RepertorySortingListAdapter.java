/*
 * Binds one sorting order row. Every row shares one sotrType, chosen at construction, which sets
 * the action button's label for the whole list. A delivery type of "2" gives the green badge and
 * one label; any other type gives the yellow badge and the other label. Only tv_sorting is
 * registered for child clicks, so the host's listener sees that button alone.
 */
package com.dalrodex.zmrapp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.RepertorySortBean;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;

public class RepertorySortingListAdapter extends BaseQuickAdapter<RepertorySortBean.ListBean, BaseViewHolder> {
    /**
     * Set once in the constructor. The values 1, 2 and 3 each map to a button label; any other
     * value leaves the label text from the layout unchanged.
     */
    private int sotrType;

    public RepertorySortingListAdapter(int sotrType) {
        super(R.layout.item_repertory_sort_list);
        this.sotrType = sotrType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepertorySortBean.ListBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item.getIcon()).into(iv_image);
        if (sotrType == 1) {
            helper.setText(R.id.tv_sorting, "分拣SN");
        } else if (sotrType == 2) {
            helper.setText(R.id.tv_sorting, "扫码核销");
        } else if (sotrType == 3) {
            helper.setText(R.id.tv_sorting, "订单详情");
        }
        TextView tv_state = helper.getView(R.id.tv_state);
        if (TextUtils.equals("2", item.getType())) {
            tv_state.setBackgroundResource(R.drawable.r8_10_24cdaa_lb_rt);
            helper.setTextColor(R.id.tv_state, AppUtils.getColor(R.color.c_24CDAA));
        } else {
            tv_state.setBackgroundResource(R.drawable.r8_10_yellow_lb_rt);
            helper.setTextColor(R.id.tv_state, AppUtils.getColor(R.color.c_FFA600));
        }
        String name = item.getApply_name();
        // The boss name is added after a hyphen only when it is present, so "A" and "B" give
        // "A-B", while an empty boss name shows just "A".
        helper.setText(R.id.tv_name, EmptyUtils.isNotEmpty(item.getApply_boss_name()) ? item.getApply_name() + "-" + item.getApply_boss_name() : name);
        helper.setText(R.id.tv_title, "产品类型：" + item.getTitle());
        helper.setText(R.id.tv_num, "X" + item.getNum());
        helper.setText(R.id.tv_state, TextUtils.equals("2", item.getType()) ? "物流" : "自提");
        helper.setText(R.id.tv_phone, "联系电话：" + item.getPhone());
        helper.setText(R.id.tv_time, item.getYmd());
        helper.addOnClickListener(R.id.tv_sorting);
    }
}
