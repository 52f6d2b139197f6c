/*
 * Connects a TradeRepertoryActivity's annotated fields to the views in its layout and sends taps
 * on five of them to onViewClicked, handing over the tapped view. The constructor finds each id
 * under the source view, casts it to the field's type and assigns it. The back, three row and
 * confirm views also get debouncing listeners, and those five views are kept here. unbind runs
 * once, nulls the thirteen fields and removes those five listeners.
 */
package com.dalrodex.zmrapp.view.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class TradeRepertoryActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private TradeRepertoryActivity target;

    /**
     * Kept only so unbind can detach the listeners; the activity's own fields are nulled
     * separately.
     */
    private View ivBackView;
    private View llOneView;
    private View llTwoView;
    private View llThreeView;
    private View rbConfirmView;

    /**
     * Uses the window's decor view as the search root, so any id anywhere in the activity's
     * content can be found.
     */
    public TradeRepertoryActivity_ViewBinding(TradeRepertoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TradeRepertoryActivity_ViewBinding(final TradeRepertoryActivity target, View source) {
        this.target = target;

        View view;
        // Views that are both fields and tap targets are looked up once as a View, then cast; the
        // description string is what is reported if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Display-only fields are found and cast in one step and get no listener.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
        target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        llOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOneRight = Utils.findRequiredViewAsType(source, R.id.tv_one_right, "field 'tvOneRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
        target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        llTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTwoLeft = Utils.findRequiredViewAsType(source, R.id.tv_two_left, "field 'tvTwoLeft'", TextView.class);
        target.tvTwoRight = Utils.findRequiredViewAsType(source, R.id.tv_two_right, "field 'tvTwoRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onViewClicked'");
        target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        llThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvThreeLeft = Utils.findRequiredViewAsType(source, R.id.tv_three_left, "field 'tvThreeLeft'", TextView.class);
        target.tvThreeRight = Utils.findRequiredViewAsType(source, R.id.tv_three_right, "field 'tvThreeRight'", TextView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        target.llSn = Utils.findRequiredViewAsType(source, R.id.ll_sn, "field 'llSn'", LinearLayout.class);
        // The activity may disable this button; a disabled view does not deliver taps, so the
        // listener stays attached without firing.
        view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
        target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
        rbConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TradeRepertoryActivity target = this.target;
        // A second unbind throws instead of touching views that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTopTitle = null;
        target.llOne = null;
        target.tvOneRight = null;
        target.llTwo = null;
        target.tvTwoLeft = null;
        target.tvTwoRight = null;
        target.llThree = null;
        target.tvThreeLeft = null;
        target.tvThreeRight = null;
        target.tvSn = null;
        target.llSn = null;
        target.rbConfirm = null;

        // Each anonymous listener holds the activity, so removing them stops the view tree from
        // keeping it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llOneView.setOnClickListener(null);
        llOneView = null;
        llTwoView.setOnClickListener(null);
        llTwoView = null;
        llThreeView.setOnClickListener(null);
        llThreeView = null;
        rbConfirmView.setOnClickListener(null);
        rbConfirmView = null;
    }
}
