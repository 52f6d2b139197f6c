/*
 * Links CardIndexFragment's title and list fields to the views in its inflated layout, and clears
 * them again on unbind. Each id is looked up as a required view of the given type, so a missing or
 * mistyped view fails at bind time.
 */
package com.dalrodex.zmrapp.view.card;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class CardIndexFragment_ViewBinding implements Unbinder {
    private CardIndexFragment target;

    public CardIndexFragment_ViewBinding(CardIndexFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CardIndexFragment target = this.target;
        // unbind may run only once; a second call finds target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvCommonList = null;
    }
}
