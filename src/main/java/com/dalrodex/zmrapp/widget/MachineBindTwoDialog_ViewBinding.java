/*
 * Wires the dialog's views to its fields and its click handler by id, and undoes that wiring. The
 * two-argument constructor looks up each required view in source, casts it and stores it on the
 * target. The eight clickable views get a debouncing listener that forwards to onViewClicked, and
 * they are also kept here so unbind can clear their listeners. unbind nulls the target's view
 * fields and this object's references, and may run only once.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

/**
 * Provides calling class direct access to the {@link MachineBindTwoDialog}'s views fields without having to do
 * findViewById. The findViewById logic is done once (during bind).
 */
public class MachineBindTwoDialog_ViewBinding implements Unbinder {
    /**
     * A null value marks the bindings as already cleared.
     */
    private MachineBindTwoDialog target;

    /**
     * Clickable views kept so unbind can remove their listeners, including the two close views
     * that have no field on the target.
     */
    private View ivNextView;
    private View tvSelfView;
    private View tvFriendView;
    private View tvSelf2View;
    private View tvFriend2View;
    private View tvSubmitView;
    private View tvCloseView;
    private View tvCloseBottomView;

    public MachineBindTwoDialog_ViewBinding(MachineBindTwoDialog target) {
        // Uses the dialog itself as the view root, so ids are searched in its own hierarchy.
        this(target, target);
    }

    public MachineBindTwoDialog_ViewBinding(final MachineBindTwoDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description names the field and
        // method for that message.
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", TextView.class);
        ivNextView = view;
        // The debouncing listener ignores further clicks until the re-enable it posts to the main
        // thread has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and cast in one step and not kept here.
        target.mRvSnList = Utils.findRequiredViewAsType(source, R.id.rv_sn_list, "field 'mRvSnList'", RecyclerView
                .class);
        target.tvContextTop = Utils.findRequiredViewAsType(source, R.id.tv_context_top, "field 'tvContextTop'",
                TextView.class);
        target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
        target.mLlAwardParent = Utils.findRequiredViewAsType(source, R.id.ll_award_parent, "field 'mLlAwardParent'",
                LinearLayout.class);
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
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Close views get only a listener, and onViewClicked handles both in one case.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close_bottom, "method 'onViewClicked'");
        tvCloseBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first, so a second unbind sees null and throws.
        MachineBindTwoDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every field that the constructor set on the target.
        target.ivNext = null;
        target.mRvSnList = null;
        target.tvContextTop = null;
        target.mTvContext = null;
        target.mLlAwardParent = null;
        target.mEpcNum = null;
        target.mTvSelf = null;
        target.mTvFriend = null;
        target.mTvSelf2 = null;
        target.mTvFriend2 = null;
        target.mTvSubmit = null;

        // Each listener is removed before its reference is dropped, so the view no longer points
        // back to the target.
        ivNextView.setOnClickListener(null);
        ivNextView = null;
        tvSelfView.setOnClickListener(null);
        tvSelfView = null;
        tvFriendView.setOnClickListener(null);
        tvFriendView = null;
        tvSelf2View.setOnClickListener(null);
        tvSelf2View = null;
        tvFriend2View.setOnClickListener(null);
        tvFriend2View = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        tvCloseBottomView.setOnClickListener(null);
        tvCloseBottomView = null;
    }
}
