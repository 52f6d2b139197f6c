/*
 * Shows each SN string in its own item_my_repertory_sn row; MyRepertoryListAdapter uses it for
 * each box's nested list.
 */
package com.dalrodex.zmrapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;

/**
 * <pre>
 *     desc   : 我的库存 sn列表
 * </pre>
 */
public class MyRepertorySnListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyRepertorySnListAdapter() {
        super(R.layout.item_my_repertory_sn);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item is the SN string itself, so it is written straight to the text view.
        helper.setText(R.id.tv_sn_no,item);
    }
}
