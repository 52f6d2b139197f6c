/*
 * Binds RedActiveDetailActivity's five view fields and its back-button handler to the layout in
 * ButterKnife style, and unbind undoes it. The back button is both a field and a click target, so
 * it is looked up once, cast, and given a debouncing listener. unbind clears all fields and that
 * listener, and throws if called twice.
 */
package com.dalrodex.zmrapp.view.red;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class RedActiveDetailActivity_ViewBinding implements Unbinder {
    private RedActiveDetailActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View viewIvBack;

    public RedActiveDetailActivity_ViewBinding(RedActiveDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedActiveDetailActivity_ViewBinding(final RedActiveDetailActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first, so one lookup serves both the ivBack field, through
        // castView, and the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each lookup fails with the quoted field name if the id is missing or the view has
        // another type.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout
                .class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RedActiveDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here is what makes a second unbind throw.
        this.target = null;

        target.ivBack = null;
        target.tvNumber = null;
        target.rlTab = null;
        target.tabLayout = null;
        target.viewPager = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
