/*
 * Connects SnFeeActivity's annotated fields and its onViewClicked handler to the views of its
 * layout, then undoes that in unbind. The constructor looks up each required view by id and casts
 * it to the field's type. Clicks on the search button, back icon and scan icon are routed through
 * one shared handler. unbind clears the fields and detaches those three listeners.
 */
package com.dalrodex.zmrapp.view.explore;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class SnFeeActivity_ViewBinding implements Unbinder {
    private SnFeeActivity target;

    private View tvSearchView;
    private View ivBackView;
    private View ivScanView;

    public SnFeeActivity_ViewBinding(SnFeeActivity target) {
        // Searches the whole window's decor view, so the content layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public SnFeeActivity_ViewBinding(final SnFeeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has the wrong type, and the message
        // names the field.
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", QMUIRoundButton.class);
        // Kept so unbind can remove the listener later.
        tvSearchView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // released, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);

        // The back and scan icons have no field, so only their views are kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SnFeeActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mTvTopTitle = null;
            target.etSearch = null;
            target.tvSearch = null;
            target.mTvTotalNum = null;
            target.tvExplain = null;
            target.tabLayout = null;
            target.vpViewpager = null;

            // Detaching the listeners stops the views from holding the activity through the click
            // handlers.
            this.tvSearchView.setOnClickListener(null);
            this.tvSearchView = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            this.ivScanView.setOnClickListener(null);
            this.ivScanView = null;
        }
    }
}
