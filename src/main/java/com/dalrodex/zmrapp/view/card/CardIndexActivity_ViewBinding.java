/*
 * Fills CardIndexActivity's five annotated view fields by id and routes the back button's clicks
 * to onViewClicked, then releases all of it on unbind. The one-argument constructor uses the
 * window's decor view as the search root. Each view is looked up as required and cast to its
 * field's type.
 */
package com.dalrodex.zmrapp.view.card;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class CardIndexActivity_ViewBinding implements Unbinder {
    private CardIndexActivity target;

    private View ivBackView;

    public CardIndexActivity_ViewBinding(CardIndexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardIndexActivity_ViewBinding(final CardIndexActivity target, View source) {
        this.target = target;

        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.bannerList = Utils.findRequiredViewAsType(source, R.id.banner_list, "field 'bannerList'", BGABanner.class);
        target.rvApp = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'rvApp'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // Clicks pass through a debouncing listener before reaching target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CardIndexActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a second unbind fail at the check above. The
        // five fields and the back button's listener are then nulled so no view keeps the activity
        // reachable.
        this.target = null;

        target.tvTopTitle = null;
        target.bannerList = null;
        target.rvApp = null;
        target.tabLayout = null;
        target.viewPager = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
