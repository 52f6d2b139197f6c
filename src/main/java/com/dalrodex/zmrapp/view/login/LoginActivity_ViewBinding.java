/*
 * Binds the login screen's widgets to the fields of a LoginActivity and routes clicks on ten of
 * them to that activity's single onViewClicked handler, using ButterKnife helpers. The constructor
 * looks up every view by id inside a source view, casts it and writes it into the activity. It
 * also keeps its own reference to each clickable view so the listener can be removed later. unbind
 * reverses all of this once: it nulls the activity's fields, detaches every click listener and
 * drops the stored views, so the activity's layout is no longer held through this object.
 */
package com.dalrodex.zmrapp.view.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private LoginActivity target;

    /**
     * Copies of the clickable views, kept only so unbind can detach their listeners; the four
     * views that are bound without a listener have no copy here.
     */
    private View tvLeftView;
    private View tvRightView;
    private View ivOpenEyesView;
    private View tvRememberPwdView;
    private View tvForgetPwdView;
    private View ivAgreePrivacyView;
    private View tvPrivacyView;
    private View rbConfirmView;
    private View rbRegisterView;
    private View tvContactServiceView;

    /**
     * Uses the window's decor view as the search root, so this form only works after the
     * activity's content view has been set; otherwise the required lookups fail.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with an exception whose message carries this description, so a
        // layout lacking tv_left stops binding at once instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        // The cast is checked against TextView, and the message names the field if the layout
        // declares a different widget type under this id.
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // The debouncing listener drops rapid repeat taps, and every clickable view forwards to
        // the same handler, which must tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The username and password fields get no click listener, so they are typed lookups with
        // no stored copy and nothing to detach in unbind.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_openEyes, "field 'mIvOpenEyes' and method 'onViewClicked'");
        target.mIvOpenEyes = Utils.castView(view, R.id.iv_openEyes, "field 'mIvOpenEyes'", ImageView.class);
        ivOpenEyesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The checkbox itself is not clickable through this binding; only its label
        // tv_remember_pwd forwards clicks.
        target.mCbRememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'mCbRememberPwd'", CheckBox.class);

        view = Utils.findRequiredView(source, R.id.tv_remember_pwd, "field 'tvRememberPwd' and method 'onViewClicked'");
        target.tvRememberPwd = Utils.castView(view, R.id.tv_remember_pwd, "field 'tvRememberPwd'", TextView.class);
        tvRememberPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        tvForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The privacy container is bound for direct use by the activity, while its icon and text
        // below each carry their own click listener.
        target.mRlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'mRlPrivacy'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_agree_privacy, "field 'ivAgreePrivacy' and method 'onViewClicked'");
        target.ivAgreePrivacy = Utils.castView(view, R.id.iv_agree_privacy, "field 'ivAgreePrivacy'", ImageView.class);
        ivAgreePrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'mTvPrivacy' and method 'onViewClicked'");
        target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Confirm and register are QMUI round buttons, so a layout that uses a plain Button for
        // these ids fails the cast.
        view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
        target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
        rbConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_register, "field 'rbRegister' and method 'onViewClicked'");
        target.rbRegister = Utils.castView(view, R.id.rb_register, "field 'rbRegister'", QMUIRoundButton.class);
        rbRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'tvContactService' and method 'onViewClicked'");
        target.tvContactService = Utils.castView(view, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
        tvContactServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local before being cleared, so the rest of the method can still
        // reach the activity after the null is written.
        LoginActivity target = this.target;
        // A second call to unbind throws rather than silently running again, because the listener
        // views below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call hits the check above.
        this.target = null;

        // Nulling the activity's fields keeps it from holding views after unbind; code that
        // touches them afterwards gets a NullPointerException.
        target.tvLeft = null;
        target.tvRight = null;
        target.etUsername = null;
        target.etPassword = null;
        target.mIvOpenEyes = null;
        target.mCbRememberPwd = null;
        target.tvRememberPwd = null;
        target.tvForgetPwd = null;
        target.mRlPrivacy = null;
        target.ivAgreePrivacy = null;
        target.mTvPrivacy = null;
        target.rbConfirm = null;
        target.rbRegister = null;
        target.tvContactService = null;

        // Each listener is removed before the stored view is dropped, since the anonymous listener
        // keeps a reference to the activity through target.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivOpenEyesView.setOnClickListener(null);
        ivOpenEyesView = null;
        tvRememberPwdView.setOnClickListener(null);
        tvRememberPwdView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
        ivAgreePrivacyView.setOnClickListener(null);
        ivAgreePrivacyView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
        rbConfirmView.setOnClickListener(null);
        rbConfirmView = null;
        rbRegisterView.setOnClickListener(null);
        rbRegisterView = null;
        tvContactServiceView.setOnClickListener(null);
        tvContactServiceView = null;
    }
}
