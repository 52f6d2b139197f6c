package com.dalrodex.zmrapp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.CommonUtils;

/**
 * Option chips of the bottom filter dialogs (level tags, sort orders, merchant tags): the title,
 * drawn selected while isMyChecked. The owners change the checked flags on tap.
 */
public class BottomDialogItemAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

    public BottomDialogItemAdapter() {
        // The layout is picked once, from getIsWar() at construction.
        super(CommonUtils.getIsWar() ? R.layout.item_bottom_dialog_war : R.layout.item_bottom_dialog);
    }

    /**
     * This constructor only differs by choosing the wider chips of the two-column sort grid
     * ("order_type").
     */
    public BottomDialogItemAdapter(String type) {
        super(CommonUtils.getIsWar() ? R.layout.item_bottom_dialog_two_war : R.layout.item_bottom_dialog_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setSelected(item.isMyChecked());
        tvTitle.setText(item.getTitle());
    }
}
