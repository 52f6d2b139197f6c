/*
 * Shows inventory boxes as rows with the box number, a count of its SNs and the stock-in date.
 * Each row holds a nested list of its SNs, filled through MyRepertorySnListAdapter. Tapping the
 * fold area flips the item's unfold flag and redraws the list, which shows or hides the nested SN
 * list and swaps the arrow icon.
 */
package com.dalrodex.zmrapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.MyRepertoryListBean;

/**
 * <pre>
 *     desc   : 我的库存 列表第一层（包裹展示）
 * </pre>
 */
public class MyRepertoryListAdapter extends BaseQuickAdapter<MyRepertoryListBean.ListBean, BaseViewHolder> {

    public MyRepertoryListAdapter() {
        super(R.layout.item_my_repertory_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyRepertoryListBean.ListBean item) {
        helper.setText(R.id.tv_box_no, item.getBox());
        // The count is the size of the item's SN list followed by a unit, so three SNs show "3台".
        helper.setText(R.id.tv_num, item.getSn().size() + "台");
        helper.setText(R.id.tv_time, "入库时间:" + item.getYmd());
        // The nested list is visible only while the item is unfolded.
        helper.setGone(R.id.rv_repertory_ymd_list, item.isUnfold());

        RecyclerView ymdRvList = helper.getView(R.id.rv_repertory_ymd_list);
        // Every bind creates a new layout manager and child adapter and gives it this item's SN
        // list, so a recycled row never shows another box's SNs.
        ymdRvList.setLayoutManager(new LinearLayoutManager(mContext));
        MyRepertorySnListAdapter snListAdapter = new MyRepertorySnListAdapter();
        ymdRvList.setAdapter(snListAdapter);
        snListAdapter.setNewData(item.getSn());

        ImageView ivFold = helper.getView(R.id.iv_fold);
        ivFold.setImageResource(item.isUnfold() ? R.mipmap.ic_up_black : R.mipmap.ic_down_black);
        RelativeLayout rlFold = helper.getView(R.id.rl_fold);
        rlFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fold state lives on the data item, not the view, so it survives recycling;
                // notifyDataSetChanged rebinds every row so the list visibility and arrow pick up
                // the new flag.
                item.setUnfold(!item.isUnfold());
                notifyDataSetChanged();
            }
        });
    }
}
