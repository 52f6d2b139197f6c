/*
 * Binds the views of the shop detail screen to fields of ShopDetailActivity and sends back-button
 * clicks to its onClick. The one-argument constructor looks views up from the window's decor view,
 * so the activity's content must already be set when it runs; the two-argument form accepts any
 * root view. Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, which fail
 * if the id is absent or the view has another type. unbind undoes the binding exactly once: it
 * nulls every bound field and detaches the click listener, and a second call throws.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.ImageView;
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
import com.dalrodex.zmrapp.view.tagview.FlowTagLayout;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class ShopDetailActivity_ViewBinding implements Unbinder {
    private ShopDetailActivity target;

    /**
     * Kept apart from target.ivBack so unbind can still detach the listener after the activity's
     * own field has been nulled.
     */
    private View ivBackView;

    public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
        // The decor view is the window's root, so every id in the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener forwards the clicked view to the activity's onClick, which can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivLx = Utils.findRequiredViewAsType(source, R.id.iv_lx, "field 'ivLx'", ImageView.class);
        target.tvLxNot = Utils.findRequiredViewAsType(source, R.id.tv_lx_not, "field 'tvLxNot'", TextView.class);
        target.ivZh = Utils.findRequiredViewAsType(source, R.id.iv_zh, "field 'ivZh'", ImageView.class);
        target.tvPosNo = Utils.findRequiredViewAsType(source, R.id.tv_pos_no, "field 'tvPosNo'", TextView.class);
        target.ftlTags = Utils.findRequiredViewAsType(source, R.id.ftl_tags, "field 'ftlTags'", FlowTagLayout.class);
        target.rbMemo = Utils.findRequiredViewAsType(source, R.id.rb_memo, "field 'rbMemo'", QMUIRoundButton.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShopDetailActivity target = this.target;
        // Copying target to a local and then nulling the field makes a second unbind fail fast
        // instead of touching an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTopTitle = null;
        target.collapsingToolbar = null;
        target.appBar = null;
        target.coordinatorlayout = null;
        target.civAvatar = null;
        target.tvName = null;
        target.ivLx = null;
        target.tvLxNot = null;
        target.ivZh = null;
        target.tvPosNo = null;
        target.ftlTags = null;
        target.rbMemo = null;
        target.tvInfo = null;
        target.tvAllMoney = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener drops the anonymous class that holds the activity, so the view no
        // longer keeps it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
