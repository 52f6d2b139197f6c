/*
 * Binds CouponListActivity's title, tab layout and pager fields to views found by id, and routes
 * taps on iv_back to onViewClicked through a DebouncingOnClickListener. unbind undoes both steps:
 * it nulls the fields and detaches the click listener. After the first unbind, target is null, so
 * any later call throws.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class CouponListActivity_ViewBinding implements Unbinder {
    private CouponListActivity target;

    private View ivBackView;

    /**
     * For an activity, the window's decor view serves as the root that all ids are looked up
     * under.
     */
    public CouponListActivity_ViewBinding(CouponListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
        this.target = target;

        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The back view is kept so that unbind can remove its listener later.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CouponListActivity target = this.target;
        // A second unbind fails loudly rather than clearing fields on an activity that is no
        // longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener drops the anonymous class's hold on target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
