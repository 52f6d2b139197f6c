/*
 * Wires LotteryListTwoActivity to its layout. The constructor looks up each view by id, stores it
 * in the matching activity field, and routes clicks on the back icon and on the right title text
 * to onViewClicked. unbind reverses this by clearing every field and both click listeners, and it
 * may run only once per binding. Each id looked up here corresponds to a @BindView or @OnClick
 * entry in the activity.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class LotteryListTwoActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null value marks the binding as already cleared.
     */
    private LotteryListTwoActivity target;

    /**
     * Kept only so that unbind can detach the listeners set on these views.
     */
    private View tvTitleRightView;
    private View ivBackView;

    public LotteryListTwoActivity_ViewBinding(LotteryListTwoActivity target) {
        // Uses the activity's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public LotteryListTwoActivity_ViewBinding(final LotteryListTwoActivity target, View source) {
        this.target = target;

        View view;
        // The findRequiredView calls throw if the id is absent or the view has the wrong type, and
        // the quoted text names the field or method in that error.
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        // DebouncingOnClickListener ignores a rapid second click until the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        target.ivZhizhen = Utils.findRequiredViewAsType(source, R.id.iv_zhizhen, "field 'ivZhizhen'", ImageView.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        // The back icon has no field because only its click is bound; the view is kept in
        // ivBackView for unbind.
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
        LotteryListTwoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
        target.tvCheck = null;
        target.tvNumber = null;

        // Clearing the listeners stops these views from holding the activity through them.
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
