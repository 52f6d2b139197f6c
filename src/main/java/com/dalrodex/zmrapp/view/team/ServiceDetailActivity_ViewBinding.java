/*
 * Connects ServiceDetailActivity's fields to the views with matching ids under a root view, which
 * defaults to the window's decor view, and routes iv_back clicks to the activity's onClick. Each
 * lookup fails at once, with a message naming the field, if the view is missing or is not of the
 * declared type. unbind clears every field and the back button's listener, and it can be called
 * only once.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
    private ServiceDetailActivity target;


    /**
     * Kept so that unbind can still detach the listener from the back button after the activity's
     * field has been nulled.
     */
    private View ivBackView;


    public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
        // Uses the activity's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }


    public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
        this.target = target;


        View view;
        // Looked up once as a plain View and then cast, so the same view gets both the field and
        // the click listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The DebouncingOnClickListener calls doClick, which passes the clicked view to
        // target.onClick, so onClick's id check sees iv_back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final so that this anonymous listener can capture it.
                target.onClick(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
        target.rlUserHeader = Utils.findRequiredViewAsType(source, R.id.rl_user_header, "field 'rlUserHeader'", RelativeLayout.class);
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvShareCode = Utils.findRequiredViewAsType(source, R.id.tv_share_code, "field 'tvShareCode'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvLevelTwo = Utils.findRequiredViewAsType(source, R.id.tv_level_two, "field 'tvLevelTwo'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rbLx = Utils.findRequiredViewAsType(source, R.id.rb_lx, "field 'rbLx'", QMUIRoundButton.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }


    /**
     * The target is copied into a local and the field is nulled first, so a second call finds null
     * and throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        ServiceDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ivBack = null;
        target.tvTopTitle = null;
        target.collapsingToolbar = null;
        target.appBar = null;
        target.coordinatorlayout = null;
        target.rlUserHeader = null;
        target.civAvatar = null;
        target.tvName = null;
        target.tvShareCode = null;
        target.tvLevel = null;
        target.tvLevelTwo = null;
        target.tvPhone = null;
        target.rbLx = null;
        target.tvTime = null;
        target.tvTimeTwo = null;
        target.tabLayout = null;
        target.viewPager = null;


        // Removing the listener drops its captured reference to the activity, which the view would
        // otherwise keep holding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
