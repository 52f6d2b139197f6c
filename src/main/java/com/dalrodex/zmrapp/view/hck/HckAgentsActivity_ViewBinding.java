/*
 * Connects HckAgentsActivity's annotated fields to views in its layout and forwards clicks on four
 * of them to onViewClicked. The one-argument constructor searches the window's decor view. Each
 * lookup is required, so a missing id or a view of the wrong type fails at bind time with the
 * quoted field description. unbind reverses the work and may run only once.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.NoScrollViewPager;

public class HckAgentsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null means the bindings are already cleared.
     */
    private HckAgentsActivity target;

    /**
     * These four views are kept so unbind can detach their listeners after the target's fields are
     * nulled.
     */
    private View ivBackView;
    private View tvTitleRightView;
    private View tvLeftView;
    private View tvRightView;

    public HckAgentsActivity_ViewBinding(HckAgentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HckAgentsActivity_ViewBinding(final HckAgentsActivity target, View source) {
        this.target = target;

        // The shared local holds each clickable view between lookup, cast, storage and listener
        // setup.
        View view;
        target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters rapid repeat clicks before calling the activity. This
        // stops a double tap from, for example, posting two share requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_wallet_info, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        HckAgentsActivity target = this.target;
        // A second call throws, so the owner must call unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTopParent = null;
        target.mIvBack = null;
        target.mTvTopTitle = null;
        target.viewLineBottom = null;
        target.tvTitleRight = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.viewPager = null;

        // Removing the listeners stops the views from calling back into a cleared activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
