/*
 * Connects MyorderActivity to its layout. The constructor finds the back icon, the right-hand
 * title text, the tab layout and the view pager under a root view and stores them in the target's
 * fields. It puts debounced click listeners on the first two, and both call target.onViewClicked.
 * unbind reverses this by nulling the fields and removing the listeners, and it can run only once
 * per binding.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

/**
 * 我的订单
 */
public class MyorderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, and unbind uses a null here to detect a
     * second call.
     */
    private MyorderActivity target;

    /**
     * Kept apart from the target's fields so unbind can still reach these views to drop their
     * listeners after those fields are cleared.
     */
    private View ivBackView;
    private View tvTitleRightView;

    public MyorderActivity_ViewBinding(MyorderActivity target) {
        // Searches the activity window's decor view, so the content layout must already be
        // attached when this is called.
        this(target, target.getWindow().getDecorView());
    }

    public MyorderActivity_ViewBinding(final MyorderActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message thrown when the id is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // Both clickable views share onViewClicked, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
        target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyorderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitleRight = null;
        target.tabLayout = null;
        target.viewPager = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
    }
}
