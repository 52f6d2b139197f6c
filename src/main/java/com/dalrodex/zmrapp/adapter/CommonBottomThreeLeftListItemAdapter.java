/*
 * Binds each PcaBean row in the left column of a bottom three-level picker, showing its name and
 * styling the row from its checked flag. That one flag drives three things together: a white or
 * transparent row background, the title's selected state and whether the left marker view is
 * shown.
 */
package com.dalrodex.zmrapp.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.PcaBean;

/**
 * @description: 底部三级列表左侧的Item Adapter
 */
public class CommonBottomThreeLeftListItemAdapter extends BaseQuickAdapter<PcaBean, BaseViewHolder> {

    private String mType;

    public CommonBottomThreeLeftListItemAdapter(String type) {
        super(R.layout.item_common_bottom_three_left_list);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PcaBean item) {
        RelativeLayout rlRoot = helper.getView(R.id.rl_item_all);
        TextView tvTitle = helper.getView(R.id.tv_title);

        //选中
        if (item.isMyChecked()) {
            // Both branches set a background, so a recycled row never keeps the highlight of the
            // item it showed before.
            rlRoot.setBackgroundResource(R.color.app_white);
        } else {
            rlRoot.setBackgroundResource(R.color.app_transparent);
        }
        tvTitle.setSelected(item.isMyChecked());

        helper.setText(R.id.tv_title, item.getName())
                .setVisible(R.id.view_left, item.isMyChecked());
    }
}
