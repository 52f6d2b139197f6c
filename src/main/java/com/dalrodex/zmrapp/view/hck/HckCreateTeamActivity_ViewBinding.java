/*
 * Wires HckCreateTeamActivity's view fields by looking up each id under a root view, and routes
 * clicks on the back icon to onViewClicked through a debouncing listener. unbind reverses this by
 * nulling every field it set and detaching that listener, and it can run only once.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.NoScrollViewPager;

public class HckCreateTeamActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private HckCreateTeamActivity target;

    /**
     * Kept so unbind can remove the listener attached here.
     */
    private View viewIvBack;

    public HckCreateTeamActivity_ViewBinding(HckCreateTeamActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set before this
        // constructor runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public HckCreateTeamActivity_ViewBinding(final HckCreateTeamActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is absent or the view has
        // another type.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivIconOne = Utils.findRequiredViewAsType(source, R.id.iv_icon_one, "field 'ivIconOne'", ImageView.class);
        target.viewLineOne = Utils.findRequiredView(source, R.id.view_line_one, "field 'viewLineOne'");
        target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
        target.ivIconTwo = Utils.findRequiredViewAsType(source, R.id.iv_icon_two, "field 'ivIconTwo'", ImageView.class);
        target.viewLineTwoLeft = Utils.findRequiredView(source, R.id.view_line_two_left, "field 'viewLineTwoLeft'");
        target.viewLineTwoRight = Utils.findRequiredView(source, R.id.view_line_two_right, "field 'viewLineTwoRight'");
        target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
        target.ivIconThree = Utils.findRequiredViewAsType(source, R.id.iv_icon_three, "field 'ivIconThree'", ImageView.class);
        target.viewLineThree = Utils.findRequiredView(source, R.id.view_line_three, "field 'viewLineThree'");
        target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        // The description names the click method, so a missing iv_back is reported against
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // The debouncing listener drops taps that follow one another too quickly, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HckCreateTeamActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.ivLogo = null;
        target.ivIconOne = null;
        target.viewLineOne = null;
        target.tvTitleOne = null;
        target.ivIconTwo = null;
        target.viewLineTwoLeft = null;
        target.viewLineTwoRight = null;
        target.tvTitleTwo = null;
        target.ivIconThree = null;
        target.viewLineThree = null;
        target.tvTitleThree = null;
        target.viewPager = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
