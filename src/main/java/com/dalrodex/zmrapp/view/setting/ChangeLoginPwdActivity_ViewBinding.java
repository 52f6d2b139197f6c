/*
 * Binds the login-password screen's title, three password inputs and confirm button to
 * ChangeLoginPwdActivity, and routes clicks on the confirm button and back icon to its
 * onViewClicked. The constructors must run before the activity reads those fields. unbind undoes
 * both the field binding and the listeners once, and throws if called again.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

/**
 * Description: 修改登录密码页面
 *
 */
public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; unbind uses this to detect a repeated call.
     */
    private ChangeLoginPwdActivity target;

    /**
     * Held only so unbind can remove the click listeners; the back icon has no field in the
     * activity.
     */
    private View btnConfirmView;
    private View ivBackView;

    public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeLoginPwdActivity_ViewBinding(final ChangeLoginPwdActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent or the view is not of the given class,
        // naming the field in the message.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
        target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
        target.mEtNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'mEtNewPwdAgain'", EditText.class);
        // The confirm button is looked up once as a View and then cast for the field, so the same
        // instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        btnConfirmView = view;
        // The debouncing listener collapses a quick double tap on confirm into one delivered
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        ChangeLoginPwdActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.mEtOldPwd = null;
        target.mEtNewPwd = null;
        target.mEtNewPwdAgain = null;
        target.mBtnConfirm = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
