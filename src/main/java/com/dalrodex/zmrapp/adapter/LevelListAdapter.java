/*
 * Binds membership-level entries to item_level_list rows: AppUtils.setLevelData styles the level
 * icon and button from the entry's name, and the entry's txt fills the description text.
 */
package com.dalrodex.zmrapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.AppUtils;

/**
 * <pre>
 *     desc   : 会员等级Adapter
 * </pre>
 */
public class LevelListAdapter extends BaseQuickAdapter<CommonListInfoBean,BaseViewHolder> {

    public LevelListAdapter() {
        super(R.layout.item_level_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
        QMUIRoundButton userLevel = helper.getView(R.id.rb_user_level2);
        ImageView userLevelIcon = helper.getView(R.id.iv_user_level2);
        // The level name alone is passed to AppUtils.setLevelData, which fills both the icon and
        // the round button.
        AppUtils.setLevelData(mContext,item.getName(),userLevelIcon,userLevel);
        helper.setText(R.id.tv_user_level2,item.getTxt());
    }
}
