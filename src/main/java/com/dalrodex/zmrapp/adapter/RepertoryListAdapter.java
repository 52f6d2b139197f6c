/*
 * Binds one stock transfer record row: it loads the item's icon with Glide, styles the category
 * badge, fills the name, warehouse, quantity and date texts, and registers two child views for
 * clicks. RepertoryYmdListAdapter builds these rows inside its nested list and handles those two
 * clicks.
 */
package com.dalrodex.zmrapp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.RepertoryListBean;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;

public class RepertoryListAdapter extends BaseQuickAdapter<RepertoryListBean.ListBean, BaseViewHolder> {

    public RepertoryListAdapter() {
        super(R.layout.item_repertory_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepertoryListBean.ListBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item.getIcon()).into(iv_image);

        TextView tv_state = helper.getView(R.id.tv_state);
        // Only a category equal to this literal gets the green badge and text color; any other
        // value, including null, gets the yellow style. Both branches set both properties, so a
        // recycled row never keeps the other style.
        if (TextUtils.equals("调拨", item.getCategory())) {
            tv_state.setBackgroundResource(R.drawable.r8_10_24cdaa_lb_rt);
            helper.setTextColor(R.id.tv_state, AppUtils.getColor(R.color.c_24CDAA));
        } else {
            tv_state.setBackgroundResource(R.drawable.r8_10_yellow_lb_rt);
            helper.setTextColor(R.id.tv_state, AppUtils.getColor(R.color.c_FFA600));
        }

        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_state, item.getCategory());
        helper.setText(R.id.tv_repertory, "调入仓库：" + item.getRepertory());
        // setVisible hides with INVISIBLE, so an empty warehouse still keeps its space in the
        // layout.
        helper.setVisible(R.id.tv_repertory, EmptyUtils.isNotEmpty(item.getRepertory()));
        helper.setText(R.id.tv_num, "X" + item.getNum());
        helper.setText(R.id.tv_origin_repertory, "调出仓库：" + item.getOrigin_repertory());
        helper.setVisible(R.id.tv_origin_repertory, EmptyUtils.isNotEmpty(item.getOrigin_repertory()));
        helper.setText(R.id.tv_time, item.getYmd());
        helper.addOnClickListener(R.id.tv_sn_list, R.id.tv_detail);
    }


}
