/*
 * Binds ten TextViews of a MachineWarBindDialog found under a source view and sends every one of
 * their clicks to the dialog's single onViewClicked handler. The constructor does four things for
 * each id: it looks up the required view, casts it into the dialog's matching field, keeps the raw
 * view in a private field and attaches a debouncing click listener. unbind reverses all of this.
 * It clears the dialog's fields, removes each listener and drops the kept views. A second call to
 * unbind throws IllegalStateException.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MachineWarBindDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound; unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private MachineWarBindDialog target;
    /**
     * Raw views are kept apart from the dialog's typed fields, so unbind can still remove the
     * listeners after it has nulled those fields.
     */
    private View tvSelfDsfwfView;
    private View tvFriendDsfwfView;
    private View tvSelfJhView;
    private View tvFriendJhView;
    private View tvSelfDbView;
    private View tvFriendDbView;
    private View tvSelfLlkView;
    private View tvFriendLlkView;
    private View tvCloseView;
    private View tvSubmitView;

    public MachineWarBindDialog_ViewBinding(MachineWarBindDialog target) {
        // The dialog is passed as both target and source, so ids are searched inside the dialog's
        // own view hierarchy.
        this(target, target);
    }

    public MachineWarBindDialog_ViewBinding(MachineWarBindDialog target, View source) {
        this.target = target;

        // 添加点击监听
        View view = Utils.findRequiredView(source, R.id.tv_self_dsfwf, "field 'tvSelfDsfwf' and method 'onViewClicked'");
        // findRequiredView throws when the id is missing, and its description string names the
        // field and method in the error; castView then checks that the view is a TextView before
        // the field is assigned.
        target.tvSelfDsfwf = Utils.castView(view, R.id.tv_self_dsfwf, "field 'tvSelfDsfwf'", TextView.class);
        tvSelfDsfwfView = view;
        // ButterKnife's debouncing listener holds back rapid repeat clicks before it calls
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All ten listeners call the same handler, so the dialog must tell the buttons
                // apart by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        // The local view variable is reused for each id, so each block has to store it in its own
        // field before the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.tv_friend_dsfwf, "field 'tvFriendDsfwf' and method 'onViewClicked'");
        target.tvFriendDsfwf = Utils.castView(view, R.id.tv_friend_dsfwf, "field 'tvFriendDsfwf'", TextView.class);
        tvFriendDsfwfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_self_jh, "field 'tvSelfJh' and method 'onViewClicked'");
        target.tvSelfJh = Utils.castView(view, R.id.tv_self_jh, "field 'tvSelfJh'", TextView.class);
        tvSelfJhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_friend_jh, "field 'tvFriendJh' and method 'onViewClicked'");
        target.tvFriendJh = Utils.castView(view, R.id.tv_friend_jh, "field 'tvFriendJh'", TextView.class);
        tvFriendJhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_self_db, "field 'tvSelfDb' and method 'onViewClicked'");
        target.tvSelfDb = Utils.castView(view, R.id.tv_self_db, "field 'tvSelfDb'", TextView.class);
        tvSelfDbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_friend_db, "field 'tvFriendDb' and method 'onViewClicked'");
        target.tvFriendDb = Utils.castView(view, R.id.tv_friend_db, "field 'tvFriendDb'", TextView.class);
        tvFriendDbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_self_llk, "field 'tvSelfLlk' and method 'onViewClicked'");
        target.tvSelfLlk = Utils.castView(view, R.id.tv_self_llk, "field 'tvSelfLlk'", TextView.class);
        tvSelfLlkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_friend_llk, "field 'tvFriendLlk' and method 'onViewClicked'");
        target.tvFriendLlk = Utils.castView(view, R.id.tv_friend_llk, "field 'tvFriendLlk'", TextView.class);
        tvFriendLlkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The close and submit views go to the same handler as the option views.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MachineWarBindDialog target = this.target;
        // This guard makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked as cleared before any field is touched, so even if a later step
        // throws, another call still reports the bindings as already cleared.
        this.target = null;

        // Nulling the dialog's view fields stops the dialog from holding on to the bound views.
        target.tvSelfDsfwf = null;
        target.tvFriendDsfwf = null;
        target.tvSelfJh = null;
        target.tvFriendJh = null;
        target.tvSelfDb = null;
        target.tvFriendDb = null;
        target.tvSelfLlk = null;
        target.tvFriendLlk = null;
        target.tvClose = null;
        target.tvSubmit = null;
        
        // 移除点击监听并置空引用
        tvSelfDsfwfView.setOnClickListener(null);
        // Listeners are removed through the kept views, because the dialog's own fields are
        // already null at this point.
        tvSelfDsfwfView = null;
        tvFriendDsfwfView.setOnClickListener(null);
        tvFriendDsfwfView = null;
        tvSelfJhView.setOnClickListener(null);
        tvSelfJhView = null;
        tvFriendJhView.setOnClickListener(null);
        tvFriendJhView = null;
        tvSelfDbView.setOnClickListener(null);
        tvSelfDbView = null;
        tvFriendDbView.setOnClickListener(null);
        tvFriendDbView = null;
        tvSelfLlkView.setOnClickListener(null);
        tvSelfLlkView = null;
        tvFriendLlkView.setOnClickListener(null);
        tvFriendLlkView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
