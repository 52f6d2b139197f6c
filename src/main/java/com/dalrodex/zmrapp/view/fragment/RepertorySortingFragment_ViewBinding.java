/*
 * Binds the three views of RepertorySortingFragment's layout by id and sets them into the
 * fragment's package-visible fields. unbind clears those fields again.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class RepertorySortingFragment_ViewBinding implements Unbinder {
    private RepertorySortingFragment target;

    public RepertorySortingFragment_ViewBinding(RepertorySortingFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails with an
        // exception that names the field.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RepertorySortingFragment target = this.target;
        // target is nulled below, so calling unbind a second time reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
