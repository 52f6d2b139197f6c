/*
 * Looks up sixteen views of a LotteryListActivity by id, casts them to their field types and
 * stores them. It sends clicks on the title-right text, back icon and address row to its single
 * onViewClicked, which tells them apart by view id. unbind clears all fields and removes all three
 * listeners, and may run only once, because target is nulled first.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.UpDownViewSwitcher;

public class LotteryListActivity_ViewBinding implements Unbinder {
    private LotteryListActivity target;

    /**
     * The three click views are kept here so unbind can remove their listeners. One of them,
     * ll_shdz, has no field in the activity.
     */
    private View tvTitleRightView;

    private View ivBackView;

    private View llShdzView;

    public LotteryListActivity_ViewBinding(LotteryListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LotteryListActivity_ViewBinding(final LotteryListActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        // tv_title_right is both a field and a click target, so it is found once, cast for the
        // field, and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewLineBottom is declared as a plain View, so no type cast is needed.
        target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
        target.tvTiaojian = Utils.findRequiredViewAsType(source, R.id.tv_tiaojian, "field 'tvTiaojian'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
        target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
        target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
        target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
        target.tvTitle7 = Utils.findRequiredViewAsType(source, R.id.tv_title7, "field 'tvTitle7'", TextView.class);
        target.tvTitle8 = Utils.findRequiredViewAsType(source, R.id.tv_title8, "field 'tvTitle8'", TextView.class);
        // The pointer image, the rotating animation's target.
        target.ivZhizhen = Utils.findRequiredViewAsType(source, R.id.iv_zhizhen, "field 'ivZhizhen'", ImageView.class);
        target.mHomeViewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'mHomeViewSwitcher'", UpDownViewSwitcher.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_shdz is bound only for clicks, since the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.ll_shdz, "method 'onViewClicked'");
        llShdzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LotteryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of clearing fields twice.
        this.target = null;

        target.mTvTopTitle = null;
        target.tvTitleRight = null;
        target.viewLineBottom = null;
        target.tvTiaojian = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.tvTitle4 = null;
        target.tvTitle5 = null;
        target.tvTitle6 = null;
        target.tvTitle7 = null;
        target.tvTitle8 = null;
        target.ivZhizhen = null;
        target.mHomeViewSwitcher = null;
        target.tvCheck = null;
        target.tvNumber = null;

        // Removing the listeners drops the view-held references back to the activity.
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llShdzView.setOnClickListener(null);
        llShdzView = null;
    }
}
