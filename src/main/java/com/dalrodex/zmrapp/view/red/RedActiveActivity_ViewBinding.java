/*
 * Connects RedActiveActivity's @BindView fields and @OnClick handler to the views of its layout in
 * ButterKnife's binding style. The constructor looks each id up in the source view, casts it to
 * the field type and stores it on the target, then routes back-button and date-row clicks to
 * onViewClicked. unbind reverses this: it clears the fields and both click listeners, and it can
 * run only once.
 */
package com.dalrodex.zmrapp.view.red;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class RedActiveActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private RedActiveActivity target;

    /**
     * Views that were given click listeners, kept only so unbind can detach those listeners.
     */
    private View viewIvBack;
    private View viewRlDate;

    /**
     * Uses the window's decor view as the search root, so every id must be inside the activity's
     * view tree.
     */
    public RedActiveActivity_ViewBinding(RedActiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedActiveActivity_ViewBinding(final RedActiveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // or the view has another type, so the layout must contain all fifteen bound views.
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'",
                TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvOneText = Utils.findRequiredViewAsType(source, R.id.tv_one_text, "field 'tvOneText'", TextView.class);
        target.tvOneStatus = Utils.findRequiredViewAsType(source, R.id.tv_one_status, "field 'tvOneStatus'", TextView
                .class);
        target.tvOneNumber = Utils.findRequiredViewAsType(source, R.id.tv_one_number, "field 'tvOneNumber'", TextView
                .class);
        target.pbOne = Utils.findRequiredViewAsType(source, R.id.pb_one, "field 'pbOne'", ProgressBar.class);
        target.tvOneNow = Utils.findRequiredViewAsType(source, R.id.tv_one_now, "field 'tvOneNow'", TextView.class);
        target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
        target.tvTwoText = Utils.findRequiredViewAsType(source, R.id.tv_two_text, "field 'tvTwoText'", TextView.class);
        target.tvTwoStatus = Utils.findRequiredViewAsType(source, R.id.tv_two_status, "field 'tvTwoStatus'", TextView
                .class);
        target.tvTwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_two_number, "field 'tvTwoNumber'", TextView
                .class);
        target.pbTwo = Utils.findRequiredViewAsType(source, R.id.pb_two, "field 'pbTwo'", ProgressBar.class);
        target.tvTwoNow = Utils.findRequiredViewAsType(source, R.id.tv_two_now, "field 'tvTwoNow'", TextView.class);
        target.tvRuleOne = Utils.findRequiredViewAsType(source, R.id.tv_rule_one, "field 'tvRuleOne'", TextView.class);
        target.tvRuleTwo = Utils.findRequiredViewAsType(source, R.id.tv_rule_two, "field 'tvRuleTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap calls
        // onViewClicked once; the clicked view is passed on so the switch on its id picks the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
        viewRlDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RedActiveActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.tvDate = null;
        target.tvOneText = null;
        target.tvOneStatus = null;
        target.tvOneNumber = null;
        target.pbOne = null;
        target.tvOneNow = null;
        target.rlTwo = null;
        target.tvTwoText = null;
        target.tvTwoStatus = null;
        target.tvTwoNumber = null;
        target.pbTwo = null;
        target.tvTwoNow = null;
        target.tvRuleOne = null;
        target.tvRuleTwo = null;

        // Listeners are removed so the views stop holding the anonymous listeners that reference
        // the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlDate.setOnClickListener(null);
        viewRlDate = null;
    }
}
