/*
 * Connects a ThreeVerifyAuthActivity to its phone label, three input fields and confirm button.
 * Clicks on the confirm button and on the back icon both go to onViewClicked, which switches on
 * the view id. unbind nulls the fields and removes both listeners, and it may run only once.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class ThreeVerifyAuthActivity_ViewBinding implements Unbinder {
    public ThreeVerifyAuthActivity_ViewBinding(ThreeVerifyAuthActivity target) {
        // With no source view given, the window's decor view is searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public ThreeVerifyAuthActivity_ViewBinding(final ThreeVerifyAuthActivity target, View source) {
        this.target = target;

        View view;
        target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
        target.mEtUserIdCard = Utils.findRequiredViewAsType(source, R.id.et_user_id_card, "field 'mEtUserIdCard'", EditText.class);
        target.mEtBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'mEtBankCardNum'", EditText.class);
        // The confirm view is looked up once and then used both as the rbConfirm field and as a
        // click target. Its description names both uses, so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
        // castView fails if the view with this id is not a QMUIRoundButton.
        target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
        rbConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon only receives clicks; the activity has no field for it. The view is kept
        // so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_black, "method 'onViewClicked'");
        ivBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ThreeVerifyAuthActivity target = this.target;
        // A repeated unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUserPhone = null;
        target.mEtUserName = null;
        target.mEtUserIdCard = null;
        target.mEtBankCardNum = null;
        target.rbConfirm = null;

        // Removing both listeners stops clicks from reaching an activity whose fields are now
        // null.
        rbConfirmView.setOnClickListener(null);
        rbConfirmView = null;
        ivBlackView.setOnClickListener(null);
        ivBlackView = null;
    }

    private ThreeVerifyAuthActivity target;

    private View rbConfirmView;

    private View ivBlackView;
}
