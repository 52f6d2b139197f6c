/*
 * Binds a date group: it sets the date header and fills a nested RecyclerView with that day's
 * transfer records through a fresh RepertoryListAdapter. A click on a record's SN-list view opens
 * SnListActivity, and a click on its detail view opens RepertoryDetailActivity. Both pass the
 * record's order_id in a Bundle.
 */
package com.dalrodex.zmrapp.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.RepertoryListBean;
import com.dalrodex.zmrapp.entity.RepertoryYmdListBean;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.view.goods.SnListActivity;
import com.dalrodex.zmrapp.view.mine.RepertoryDetailActivity;

public class RepertoryYmdListAdapter extends BaseQuickAdapter<RepertoryYmdListBean, BaseViewHolder> {

    public RepertoryYmdListAdapter() {
        super(R.layout.item_repertory_ymd_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepertoryYmdListBean item) {
        helper.setText(R.id.tv_time, item.getYmdTime());

        RecyclerView rv_repertory_ymd_list = helper.getView(R.id.rv_repertory_ymd_list);
        rv_repertory_ymd_list.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter and layout manager are made on every bind, so the inner list always
        // shows the current group's data and never a recycled row's data.
        RepertoryListAdapter mRepertoryListAdapter = new RepertoryListAdapter();
        rv_repertory_ymd_list.setAdapter(mRepertoryListAdapter);
        mRepertoryListAdapter.setNewData(item.getList());
        mRepertoryListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position counts within the inner adapter, so it indexes that adapter's data and
                // not the outer group list.
                RepertoryListBean.ListBean bean = mRepertoryListAdapter.getData().get(position);
                bundle.putString("order_id", bean.getOrder_id());
                int id = view.getId();
                // Any other child id does nothing; RepertoryListAdapter registers only these two
                // ids.
                if (id == R.id.tv_sn_list) {
                    ActivityTool.skipActivity(mContext, SnListActivity.class, bundle);
                } else if (id == R.id.tv_detail) {
                    ActivityTool.skipActivity(mContext, RepertoryDetailActivity.class, bundle);
                }
            }
        });
    }
}
