/*
 * Binds news and notice entries to item_recycler_news rows, each showing the date, title and
 * content text.
 */
package com.dalrodex.zmrapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.RespBean;

/**
 * <pre>
 *     desc   : 新闻公告Adapter
 * </pre>
 */
public class NewsListAdapter extends BaseQuickAdapter<RespBean.MessageListBean,BaseViewHolder> {

    public NewsListAdapter() {
        super(R.layout.item_recycler_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespBean.MessageListBean item) {
        // Each field goes straight into its text view, with no formatting or empty checks.
        helper.setText(R.id.tv_time,item.getYmd());
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_desc,item.getContent());
    }
}
