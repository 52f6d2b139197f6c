/*
 * Binds the fragment's list view to rvCommonList from the given root view; unbind nulls that field
 * once and throws if it is called again.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ShopDetailFragment_ViewBinding implements Unbinder {
    private ShopDetailFragment target;

    public ShopDetailFragment_ViewBinding(ShopDetailFragment target, View source) {
        this.target = target;

        // Fails if rv_common_list is absent from the inflated layout or is not a RecyclerView.
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCommonList = null;
    }
}
