/*
 * Connects RedActiveDetailFragment's rvCommonList field to the RecyclerView with id rv_common_list
 * inside the given root view, and clears that field again when unbind is called.
 */
package com.dalrodex.zmrapp.view.red;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class RedActiveDetailFragment_ViewBinding implements Unbinder {
    private RedActiveDetailFragment target;

    public RedActiveDetailFragment_ViewBinding(RedActiveDetailFragment target, View source) {
        this.target = target;

        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RedActiveDetailFragment target = this.target;
        // The target is read into a local first so the field can be nulled before the view is
        // released; a second unbind then finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCommonList = null;
    }
}
