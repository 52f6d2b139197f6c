/*
 * Binds one sort record row: it loads the icon, styles the type badge from the server's color
 * word, fills the SN, title, type, time, reward owner and source or destination texts, and decides
 * whether a check icon appears. The fromType given at construction and the app-wide
 * CommonUtils.getIsWar() flag together control the blue badge variant and the check icon. Only
 * rl_item_all is registered for child clicks.
 */
package com.dalrodex.zmrapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;

public class SortRecordListAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
    /**
     * The constructor argument replaces this default; the value "dialout" always hides the check
     * icon.
     */
    private String fromType = "";

    public SortRecordListAdapter(String fromType) {
        super(R.layout.item_sort_record_list);
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getIcon()).into(iv_img);

        TextView tv_type = helper.getView(R.id.tv_type);
        // The server's color word picks the badge style; any other value clears the background
        // and uses app_black for the text.
        if (TextUtils.equals("red", item.getColor())) {
            tv_type.setBackgroundResource(R.drawable.r8_10_red_lb_rt);
            helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.app_red));
        } else if (TextUtils.equals("green", item.getColor())) {
            tv_type.setBackgroundResource(R.drawable.r8_10_24cdaa_lb_rt);
            helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.c_24CDAA));
        } else if (TextUtils.equals("blue", item.getColor())) {
            // Blue has two looks, chosen by the getIsWar() flag, and each has its own drawable and
            // text color.
            if (CommonUtils.getIsWar()) {
                tv_type.setBackgroundResource(R.drawable.r8_10_blue_war_lb_rt);
                helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.app_main_war));
            } else {
                tv_type.setBackgroundResource(R.drawable.r8_10_blue_lb_rt);
                helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.c_4282FF));
            }
        } else if (TextUtils.equals("purple", item.getColor())) {
            tv_type.setBackgroundResource(R.drawable.r8_10_8b33ff_lb_rt);
            helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.c_8B33FF));
        } else {
            tv_type.setBackgroundResource(0);
            helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.app_black));
        }
        helper.setText(R.id.tv_sn_no, "SN：" + item.getSn())
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_type, item.getCate())
                .setText(R.id.tv_time, item.getYmd());
        if (!TextUtils.isEmpty(item.getRewarder())) {
            helper.setText(R.id.tv_rewarder, "奖励归属：" + item.getRewarder());
        } else {
            // Clearing the text stops a recycled row from showing the previous item's reward
            // owner.
            helper.setText(R.id.tv_rewarder, "");
        }
        // A non-empty from value shows the source label; otherwise the destination label is shown
        // with whatever getTo() holds.
        if (!TextUtils.isEmpty(item.getFrom())) {
            helper.setText(R.id.tv_from_to, "来自：" + item.getFrom());
        } else {
            helper.setText(R.id.tv_from_to, "拨出至：" + item.getTo());
        }
        ImageView icSnReturn = helper.getView(R.id.iv_sn_return);
        // All four conditions must hold: fromType is not "dialout", getIsWar() is true, and the
        // title is non-empty and contains the given literal. The icon then follows isMyChecked;
        // otherwise it is GONE and takes no space.
        if (!TextUtils.equals("dialout", fromType) && CommonUtils.getIsWar() && !TextUtils.isEmpty(item.getTitle()) && item.getTitle().contains("战神版")) {
            icSnReturn.setVisibility(View.VISIBLE);
            if (item.isMyChecked()) {
                icSnReturn.setImageResource(R.mipmap.ic_check_war);
            } else {
                icSnReturn.setImageResource(R.mipmap.ic_check_empty);
            }
        } else {
            icSnReturn.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.rl_item_all);
    }
}
