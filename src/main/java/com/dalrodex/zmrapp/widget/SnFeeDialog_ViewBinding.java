/*
 * Connects the dialog layout's views to the SnFeeDialog fields and sends clicks on six views to
 * onViewClicked. The constructor finds each view in source and casts it to the field's type. It
 * keeps the clickable views so unbind can detach their listeners. unbind clears everything once
 * and throws on a second call.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class SnFeeDialog_ViewBinding implements Unbinder {
    private SnFeeDialog target;

    /**
     * These references exist only so unbind can remove listeners. iv_close has no field in the
     * dialog, so it is held only here.
     */
    private View ivNexView;
    private View tvSelfView;
    private View tvFriendView;
    private View tvSelf2View;
    private View tvFriend2View;
    private View ivCloseView;


    /**
     * Uses the dialog itself as the view hierarchy to search.
     */
    public SnFeeDialog_ViewBinding(SnFeeDialog target) {
        this(target, target);
    }

    public SnFeeDialog_ViewBinding(final SnFeeDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout, and the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.iv_nex, "field 'mIvNex' and method 'onViewClicked'");
        target.mIvNex = Utils.castView(view, R.id.iv_nex, "field 'mIvNex'", TextView.class);
        ivNexView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on next
        // cannot fire the callback twice before the popup closes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views have no click handler, so the lookup and the cast are done in one call.
        target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
        target.mEpcNum = Utils.findRequiredViewAsType(source, R.id.epc_num, "field 'mEpcNum'", EditPhoneCode.class);
        view = Utils.findRequiredView(source, R.id.tv_self, "field 'mTvSelf' and method 'onViewClicked'");
        target.mTvSelf = Utils.castView(view, R.id.tv_self, "field 'mTvSelf'", TextView.class);
        tvSelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_friend, "field 'mTvFriend' and method 'onViewClicked'");
        target.mTvFriend = Utils.castView(view, R.id.tv_friend, "field 'mTvFriend'", TextView.class);
        tvFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_self2, "field 'mTvSelf2' and method 'onViewClicked'");
        target.mTvSelf2 = Utils.castView(view, R.id.tv_self2, "field 'mTvSelf2'", TextView.class);
        tvSelf2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_friend2, "field 'mTvFriend2' and method 'onViewClicked'");
        target.mTvFriend2 = Utils.castView(view, R.id.tv_friend2, "field 'mTvFriend2'", TextView.class);
        tvFriend2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_close is found only to attach its click listener, not to fill a field.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SnFeeDialog target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvNex = null;
        target.mTvContext = null;
        target.mEpcNum = null;
        target.mTvSelf = null;
        target.mTvFriend = null;
        target.mTvSelf2 = null;
        target.mTvFriend2 = null;

        // Removing the listeners drops the anonymous classes that still reference the dialog, so
        // they cannot keep it alive through the views.
        ivNexView.setOnClickListener(null);
        ivNexView = null;

        tvSelfView.setOnClickListener(null);
        tvSelfView = null;

        tvFriendView.setOnClickListener(null);
        tvFriendView = null;

        tvSelf2View.setOnClickListener(null);
        tvSelf2View = null;

        tvFriend2View.setOnClickListener(null);
        tvFriend2View = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
