/*
 * Binds CardOrderActivity's back button, tab layout and pager to the views in its layout, and
 * routes back-button taps to the activity's onClick. The one-argument constructor searches the
 * window's decor view. Each lookup is required, so a missing id or wrong view type throws while
 * binding. unbind clears the fields and the click listener, and may run only once.
 */
package com.dalrodex.zmrapp.view.card;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class CardOrderActivity_ViewBinding implements Unbinder {
    private CardOrderActivity target;

    /**
     * Kept so that unbind can remove the click listener set on this view.
     */
    private View ivBackView;

    public CardOrderActivity_ViewBinding(CardOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardOrderActivity_ViewBinding(final CardOrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores rapid repeat taps before passing the click to onClick,
        // so a burst of taps does not call finish several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CardOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener drops its reference to the activity, which was captured as the
        // final target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
