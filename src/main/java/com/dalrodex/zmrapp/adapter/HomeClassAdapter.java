/*
 * Binds home category entries to item_home_class rows, each showing an image loaded with Glide and
 * the entry's title.
 */
package com.dalrodex.zmrapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.util.EmptyUtils;

// 首页分类adapter
public class HomeClassAdapter extends BaseQuickAdapter<RespBean.AppBean, BaseViewHolder> {

    /**
     * The Context argument is not used; Glide and the base adapter use mContext.
     */
    public HomeClassAdapter(Context context) {
        super(R.layout.item_home_class);
    }
    @Override
    protected void convert(BaseViewHolder helper, RespBean.AppBean item) {
        ImageView ivImg = helper.getView(R.id.ivImg);
        // An empty image value skips the Glide load, and the reused ImageView is cleared.
        if (EmptyUtils.isNotEmpty(item.getImage())){
            Glide.with(mContext).load(item.getImage()).into(ivImg);
        } else {
            Glide.with(mContext).clear(ivImg);
        }
        // The title is set on every bind, whichever image branch ran.
        helper.setText(R.id.tvName,item.getTitle());
    }
}
