/*
 * Binds MachineBindDialog's eleven view fields by id and sends clicks on next, self, friend,
 * submit and close to its onViewClicked. The close view gets a listener but no field on the
 * dialog, so its only reference is kept here for unbind. unbind sets every field to null and
 * removes all five listeners.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MachineBindDialog_ViewBinding implements Unbinder {
    private MachineBindDialog target;
    private View ivNexView;
    private View tvSelfView;
    private View tvFriendView;
    private View tvSubmitView;
    private View ivCloseView;

    public MachineBindDialog_ViewBinding(MachineBindDialog target) {
        // The dialog is itself a View, so it is searched for its own ids.
        this(target, target);
    }

    public MachineBindDialog_ViewBinding(final MachineBindDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the message names both the field and
        // the method; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.iv_nex, "field 'mIvNex' and method 'onViewClicked'");
        target.mIvNex = Utils.castView(view, R.id.iv_nex, "field 'mIvNex'", TextView.class);
        ivNexView = view;
        // Each debounced listener ignores further taps until a re-enable, posted after the first
        // tap, has run. This reduces duplicate requests from quick repeated taps on next or
        // submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
        target.mRvSnList = Utils.findRequiredViewAsType(source, R.id.rv_sn_list, "field 'mRvSnList'", RecyclerView.class);
        // EditPhoneCode is checked like any other view type, so a different view at this id fails
        // here during binding rather than later.
        target.mEpcNum = Utils.findRequiredViewAsType(source, R.id.epc_num, "field 'mEpcNum'", EditPhoneCode.class);
        target.mTvNoAward = Utils.findRequiredViewAsType(source, R.id.tv_no_award, "field 'mTvNoAward'", TextView.class);
        target.mTvAwardContext = Utils.findRequiredViewAsType(source, R.id.tv_award_context, "field 'mTvAwardContext'", TextView.class);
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
        target.mRlAward = Utils.findRequiredViewAsType(source, R.id.rl_award, "field 'mRlAward'", RelativeLayout.class);
        target.mLlAwardParent = Utils.findRequiredViewAsType(source, R.id.ll_award_parent, "field 'mLlAwardParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Close is bound for clicks only, because the dialog has no field for it.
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
        MachineBindDialog target = this.target;
        // Guards against a second unbind after the target has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvNex = null;
        target.mTvContext = null;
        target.mRvSnList = null;
        target.mEpcNum = null;
        target.mTvNoAward = null;
        target.mTvAwardContext = null;
        target.mTvSelf = null;
        target.mTvFriend = null;
        target.mRlAward = null;
        target.mLlAwardParent = null;
        target.mTvSubmit = null;

        // Listeners are removed through the views saved in this object, since the target's fields
        // are already null. This also drops each view's reference to the dialog through its
        // listener.
        ivNexView.setOnClickListener(null);
        ivNexView = null;
        tvSelfView.setOnClickListener(null);
        tvSelfView = null;
        tvFriendView.setOnClickListener(null);
        tvFriendView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }


}
