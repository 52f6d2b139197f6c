/*
 * Links WalletBillsActivity's title, right-hand title, tab layout and pager fields to views found
 * under a source view, and routes back-arrow clicks to onViewClicked. The back arrow has no field;
 * it is held only so unbind can remove its listener. unbind clears all four fields and throws if
 * called a second time.
 */
package com.dalrodex.zmrapp.view.profit;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class WalletBillsActivity_ViewBinding implements Unbinder {
    private WalletBillsActivity target;

    private View ivBackView;

    public WalletBillsActivity_ViewBinding(WalletBillsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletBillsActivity_ViewBinding(final WalletBillsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Because the back arrow backs no field, the description names just the method for the
        // missing-view error.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
        WalletBillsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.mTvTitleRight = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Clearing the listener lets go of the anonymous listener's reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
