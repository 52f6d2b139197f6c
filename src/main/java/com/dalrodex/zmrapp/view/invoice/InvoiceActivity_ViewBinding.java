/*
 * Links InvoiceActivity's annotated fields and click handler to views under a given root. The
 * constructor looks up each required view by id and assigns it, then routes back-icon clicks
 * through a debouncing listener to onViewClicked. unbind undoes this and may run only once.
 */
package com.dalrodex.zmrapp.view.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class InvoiceActivity_ViewBinding implements Unbinder {
    private InvoiceActivity target;

    private View ivBackView;

    public InvoiceActivity_ViewBinding(InvoiceActivity activity) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // binding.
        this(activity, activity.getWindow().getDecorView());
    }

    public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
        this.target = target;

        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Kept so that unbind can detach the listener later.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.tabLayout = null;
        target.viewPager = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
