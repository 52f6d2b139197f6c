/*
 * Binds the fragment's rvCommonList field to the RecyclerView with id rv_common_list under the
 * given source view, and unbind clears that field again; target is nulled on the first unbind, so
 * a second call throws IllegalStateException.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class AdvertiseWarFragment_ViewBinding implements Unbinder {
    private AdvertiseWarFragment target;

    public AdvertiseWarFragment_ViewBinding(AdvertiseWarFragment target, View source) {
        this.target = target;

        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AdvertiseWarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCommonList = null;
    }
}
