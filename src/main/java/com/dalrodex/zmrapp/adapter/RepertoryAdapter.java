/*
 * Binds warehouse entries to item_repertory rows: an icon loaded with Glide, the name, and a stock
 * count.
 */
package com.dalrodex.zmrapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.RepertoryInfoBean;

/**
 * <pre>
 *     desc   : 仓库adapter
 * </pre>
 */
public class RepertoryAdapter extends BaseQuickAdapter<RepertoryInfoBean.ListBean,BaseViewHolder> {

    public RepertoryAdapter() {
        super(R.layout.item_repertory);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepertoryInfoBean.ListBean item) {
        ImageView mIvImg = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item.getIcon()).into(mIvImg);

        helper.setText(R.id.tv_name, item.getName());
        // The stock label wraps the number in a fixed prefix and unit, so a count of 5 shows
        // "库存:5台".
        helper.setText(R.id.tv_address, "库存:" + item.getNum() + "台");
    }
}
