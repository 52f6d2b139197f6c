/*
 * Turns a list into ListView or GridView rows that share one item layout. getView asks ViewHolders
 * for a row, which reuses the recycled view when it already carries a holder. It then hands that
 * row, the item and its position to the subclass's convert to fill in.
 */
package com.dalrodex.zmrapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base for ListView/GridView adapters with one item layout: rows are inflated once, kept in a
 * ViewHolders and bound in convert(holder, item, position).
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view shows empty instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id shifts when rows before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolders holder = ViewHolders.get(mContext, convertView, parent, mItemLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolders holder, T item, int position);
}
