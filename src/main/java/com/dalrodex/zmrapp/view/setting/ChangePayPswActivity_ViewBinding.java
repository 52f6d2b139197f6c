/*
 * Binds the pay-password screen's title, three password inputs and confirm button into
 * ChangePayPswActivity, and sends confirm and back clicks to its onViewClicked. Binding happens in
 * the constructor. unbind clears the fields and listeners and may be called only once.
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
 * Description: 修改支付密码
 *
 */
public class ChangePayPswActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private ChangePayPswActivity target;

    /**
     * Kept so unbind can detach the listeners; the back icon has no activity field.
     */
    private View btnConfirmView;
    private View ivBackView;

    public ChangePayPswActivity_ViewBinding(ChangePayPswActivity target) {
        // Searches from the window's decor view, which covers the whole content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePayPswActivity_ViewBinding(final ChangePayPswActivity target, View source) {
        this.target = target;

        // Required lookups throw with the field name when the id is missing or the type differs.
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
        target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
        target.mEtNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'mEtNewPwdAgain'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        btnConfirmView = view;
        // Debounced so that quick repeat taps on confirm are collapsed into one click.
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
        ChangePayPswActivity target = this.target;
        // Throws on a repeated call rather than touching nulled references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.mEtOldPwd = null;
        target.mEtNewPwd = null;
        target.mEtNewPwdAgain = null;
        target.mBtnConfirm = null;

        // Detaching the listeners releases the activity captured by the anonymous listener
        // classes.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
