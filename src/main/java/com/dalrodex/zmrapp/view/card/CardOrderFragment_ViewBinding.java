/*
 * Connects the tab fragment's tab strip and view pager by id; unbind clears both fields and throws
 * if called a second time.
 */
package com.dalrodex.zmrapp.view.card;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class CardOrderFragment_ViewBinding implements Unbinder {
    private CardOrderFragment target;

    public CardOrderFragment_ViewBinding(CardOrderFragment target, View source) {
        this.target = target;

        // Lookups throw when the id is missing or the view has another type, so binding never
        // leaves the tab strip or pager null.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CardOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
