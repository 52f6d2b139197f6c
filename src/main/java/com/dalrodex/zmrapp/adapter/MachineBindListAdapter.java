/*
 * Binds machine entries to item_machine_bind_list rows. The row shows the SN with a copy button, a
 * type tag and a flag label, and under CommonUtils.getIsWar() it can also show a stage badge and a
 * marker image. Three adapter fields steer each bind: showCheck from the constructor, and
 * isOldStyle and isZY from setters. The setters only change the field, so rows already on screen
 * need a refresh before they show the change. Row and flag taps are routed to the adapter's
 * child-click listener, while the copy icon handles its own click.
 */
package com.dalrodex.zmrapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

/**
 * <pre>
 *     desc   : 激活机器
 * </pre>
 */
public class MachineBindListAdapter extends BaseQuickAdapter<MachineBindBean.ListBean,BaseViewHolder> {


    /**
     * When true, rows show the check image, and the stage badge and marker image stay hidden.
     */
    private boolean showCheck = false;
    /**
     * Defaults to true, which draws every SN in app_black and ignores the item color.
     */
    private boolean isOldStyle = true;
    /**
     * When true, the flag label is hidden on every row, whatever the item's flag.
     */
    private boolean isZY = false;

    public MachineBindListAdapter(boolean showCheck) {
        super(R.layout.item_machine_bind_list);
        this.showCheck = showCheck;
    }

    /**
       设置是否是老版
     */
    public void setOldStyle(boolean isOldStyle){
        this.isOldStyle = isOldStyle;
    }

    /**
     设置是否是自营机器
     */
    public void setZY(boolean isZY){
        this.isZY = isZY;
    }



    @Override
    protected void convert(BaseViewHolder helper, final MachineBindBean.ListBean item) {
        // Both ids go to the adapter's item-child click listener; the copy icon is not in this
        // list and gets its own listener below.
        helper.addOnClickListener(R.id.rl_item_all,R.id.tv_flag);
        //阶段达标
        LinearLayout mLLPhaze = helper.getView(R.id.ll_phaze);
        //假机
        ImageView mIvFakeFlag = helper.getView(R.id.iv_fake_flag);

        ImageView ivCopy = helper.getView(R.id.iv_copy);
        if(CommonUtils.getIsWar()){
            ivCopy.setImageResource(R.mipmap.ic_copy_blue_war);
        }else {
            ivCopy.setImageResource(R.mipmap.ic_copy_blue);
        }

        //阶段达标机器
        if(CommonUtils.getIsWar()){
            // The badge is hidden when selection is shown or when compareBig of phaze_flag against
            // "0" returns false.
            if(showCheck || !BigDecimalUtils.compareBig(item.getPhaze_flag(), "0")){
                mLLPhaze.setVisibility(View.GONE);
            }else{
                mLLPhaze.setVisibility(View.VISIBLE);
                ImageView ivPhize = helper.getView(R.id.iv_phaze);
                TextView tvPhize = helper.getView(R.id.tv_phaze);
                // An open flag of exactly "1" picks the first icon; any other value, null
                // included, picks the second.
                if(TextUtils.equals("1",item.getPhaze_open_flag())){
                    ivPhize.setImageResource(R.mipmap.ic_jddb_war);
                }else{
                    ivPhize.setImageResource(R.mipmap.ic_jddb_not_war);
                }

                // The label joins a fixed prefix, the number from AppUtils.getNumStr(phaze_flag)
                // and a unit suffix.
                tvPhize.setText("阶段达标:" + AppUtils.getNumStr(item.getPhaze_flag()) + "段");
            }

            //假机标记
            if(showCheck || !TextUtils.equals("1",item.getFake_flag())){
                mIvFakeFlag.setVisibility(View.GONE);
            }else{
                mIvFakeFlag.setVisibility(View.VISIBLE);
            }
        }else{
            mLLPhaze.setVisibility(View.GONE);
            mIvFakeFlag.setVisibility(View.GONE);
        }

        ImageView mIVCheck = helper.getView(R.id.iv_check);
        if (CommonUtils.getIsWar()) {
            mIVCheck.setBackgroundResource(R.drawable.home_checkbox_check_war_new);
        } else {
            mIVCheck.setBackgroundResource(R.drawable.home_checkbox_check_new);
        }
        // Selection state drives the check drawable, whose look depends on getIsWar().
        mIVCheck.setSelected(item.isCheck());

        // In the new style the SN color follows item color: red, blue, purple and black each have
        // their own color, and anything else, "green" included, falls back to app_black.
        if(isOldStyle){
            helper.setTextColor(R.id.tv_sn_no,AppUtils.getColor(R.color.app_black));
        }else{
            if(TextUtils.equals("red",item.getColor())){
                helper.setTextColor(R.id.tv_sn_no,AppUtils.getColor(R.color.c_FA5051));
            }else if(TextUtils.equals("blue",item.getColor())){
                helper.setTextColor(R.id.tv_sn_no,AppUtils.getColor(R.color.c_4282FF));
            }else if(TextUtils.equals("purple",item.getColor())){
                helper.setTextColor(R.id.tv_sn_no,AppUtils.getColor(R.color.c_8B33FF));
            }else if(TextUtils.equals("black",item.getColor())){
                helper.setTextColor(R.id.tv_sn_no,AppUtils.getColor(R.color.c_595959));
            }else{
                helper.setTextColor(R.id.tv_sn_no,AppUtils.getColor(R.color.app_black));
            }
        }

        helper.setText(R.id.tv_sn_no,item.getSn());

        TextView mTVType = helper.getView(R.id.tv_type);
        // The type tag is shown only when cate is non-empty, and the same color string styles it.
        if (!TextUtils.isEmpty(item.getCate())) {
            mTVType.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_type,item.getCate());
            // The type tag handles red, green, blue and purple. Any other color clears the tag's
            // background and uses app_black for its text.
            if(TextUtils.equals("red",item.getColor())){
                mTVType.setBackgroundResource(R.drawable.r8_10_red_lb_rt);
                helper.setTextColor(R.id.tv_type,AppUtils.getColor(R.color.app_red));
            }else if(TextUtils.equals("green",item.getColor())){
                mTVType.setBackgroundResource(R.drawable.r8_10_24cdaa_lb_rt);
                helper.setTextColor(R.id.tv_type,AppUtils.getColor(R.color.c_24CDAA));
            }else if(TextUtils.equals("blue",item.getColor())){
                // Blue is the only tag color whose look also depends on getIsWar().
                if(CommonUtils.getIsWar()){
                    mTVType.setBackgroundResource(R.drawable.r8_10_blue_war_lb_rt);
                    helper.setTextColor(R.id.tv_type,AppUtils.getColor(R.color.app_main_war));
                }else {
                    mTVType.setBackgroundResource(R.drawable.r8_10_blue_lb_rt);
                    helper.setTextColor(R.id.tv_type,AppUtils.getColor(R.color.c_4282FF));
                }
            }else if(TextUtils.equals("purple",item.getColor())){
                mTVType.setBackgroundResource(R.drawable.r8_10_8b33ff_lb_rt);
                helper.setTextColor(R.id.tv_type,AppUtils.getColor(R.color.c_8B33FF));
            }else{
                mTVType.setBackgroundResource(0);
                helper.setTextColor(R.id.tv_type,AppUtils.getColor(R.color.app_black));
            }
        } else {
            mTVType.setVisibility(View.GONE);
        }

        TextView mTvFlag = helper.getView(R.id.tv_flag);
        // The flag label is hidden for an empty flag or when isZY is set; otherwise "1" is red and
        // any other value is c_999999.
        if(TextUtils.isEmpty(item.getFlag()) || isZY){
            mTvFlag.setVisibility(View.GONE);
        }else{
            mTvFlag.setVisibility(View.VISIBLE);
            if(TextUtils.equals("1",item.getFlag())){
                helper.setTextColor(R.id.tv_flag,AppUtils.getColor(R.color.app_red));
            }else{
                helper.setTextColor(R.id.tv_flag,AppUtils.getColor(R.color.c_999999));
            }
        }

        // setGone with true makes the name visible, so the name shows only when non-empty.
        helper.setGone(R.id.tv_name,!TextUtils.isEmpty(item.getName())).setText(R.id.tv_name,item.getName());
        if(!TextUtils.isEmpty(item.getTip())){
            if (CommonUtils.getIsWar()){
                helper.setTextColor(R.id.tv_tip,AppUtils.getColor(R.color.app_main_war))
                        .setTextColor(R.id.tv_tip_two,AppUtils.getColor(R.color.app_main_war));
                // Under getIsWar() the tip goes to tv_tip when the stage badge is hidden and to
                // tv_tip_two when the badge shows, using the same condition as the badge above.
                if(showCheck || !BigDecimalUtils.compareBig(item.getPhaze_flag(), "0")){
                    helper.setGone(R.id.tv_tip,true)
                            .setGone(R.id.tv_tip_two, false)
                            .setText(R.id.tv_tip, item.getTip());
                }else{
                    helper.setGone(R.id.tv_tip,false)
                            .setGone(R.id.tv_tip_two, true)
                            .setText(R.id.tv_tip_two, item.getTip());
                }

            }else {
                // Outside getIsWar() the tip always goes to tv_tip in app_main, and tv_tip_two
                // stays hidden.
                helper.setGone(R.id.tv_tip, true)
                        .setGone(R.id.tv_tip_two, false)
                        .setTextColor(R.id.tv_tip,AppUtils.getColor(R.color.app_main))
                        .setText(R.id.tv_tip, item.getTip());
            }
        }else{
            // With no tip both tip views are hidden, so a recycled row drops any old tip.
            helper.setGone(R.id.tv_tip,false)
                    .setGone(R.id.tv_tip_two, false);
        }
        // The check image is visible exactly when showCheck is true.
        helper.setGone(R.id.iv_check,showCheck);
        
        // A new listener replaces the previous one on each bind, so the copy always uses this
        // row's item, captured through the final parameter.
        helper.getView(R.id.iv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyText(item.getSn());
                ToastUtils.showToast("复制成功");
            }
        });

    }
}
