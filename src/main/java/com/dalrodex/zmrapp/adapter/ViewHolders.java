/*
 * Keeps one inflated row and a cache of its child views by id, so findViewById runs once per id
 * per row. CommonAdapter gets a holder through get and binds the row through getView and setText.
 */
package com.dalrodex.zmrapp.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder for CommonAdapter: inflates the item layout once, keeps itself in the row's tag
 * and caches the views looked up by id.
 */
public class ViewHolders {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolders(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ViewHolders get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A recycled row is reused only if its tag is a ViewHolders. A null row, or a row tagged
        // with anything else, gets a newly inflated layout.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolders)) {
            return new ViewHolders(context, parent, layoutId);
        }
        return (ViewHolders) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // An id missing from the layout gives null. That null is stored, but the cache's get
            // then returns null again, so the lookup repeats on every call.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolders setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
