package com.dalrodex.zmrapp.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;

/**
 * 无标题列表展示
 * Plain text rows of the bottom list dialog: the title, or the name when there is no title.
 */
public class CommonBottomTextListAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

    public CommonBottomTextListAdapter() {
        super(R.layout.item_common_bottom_text_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
        helper.setText(R.id.tv_title, !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getName());
    }
}
