/*
 * Wires the change-debit-card screen's views to fields of ChangeDebitCardActivity and routes
 * clicks on five views to the activity's single onViewClicked handler. The one-argument
 * constructor uses the activity window's decor view as the search root. The two-argument
 * constructor does the lookups: it stores each bound view in the activity and keeps its own
 * references to the clickable views. unbind must run at most once. It clears the activity fields
 * and detaches every listener it attached, so the views no longer hold the activity through the
 * anonymous listeners.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

/**
 * Description: 更换银行卡页面
 *
 */
public class ChangeDebitCardActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets this to null, and that null is how a
     * second unbind is detected.
     */
    private ChangeDebitCardActivity target;

    /**
     * Clickable views are kept only so unbind can remove the listeners attached in the
     * constructor; for the back view, this is the only reference.
     */
    private View ivBankCardView;
    private View tvConfirmView;
    private View tvVerificationCodeView;
    private View etBankView;
    private View ivBackView;

    public ChangeDebitCardActivity_ViewBinding(ChangeDebitCardActivity target) {
        // Searching from the decor view lets any id in the activity's content be found.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeDebitCardActivity_ViewBinding(final ChangeDebitCardActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, naming
        // the field in the message, so a layout that drops one of these ids fails at bind time
        // rather than later through a null field.
        target.ll_top_bg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'll_top_bg'", LinearLayout.class);
        target.iv_top_icon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'iv_top_icon'", ImageView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast, so the same instance serves the field and the listener.
        View view = Utils.findRequiredView(source, R.id.iv_bank_card, "field 'mIvBankCard' and method 'onViewClicked'");
        target.mIvBankCard = Utils.castView(view, R.id.iv_bank_card, "field 'mIvBankCard'", ImageView.class);
        ivBankCardView = view;
        // The debouncing listener suppresses rapid repeated clicks; every clickable view calls the
        // same onViewClicked, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
        target.mEtBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'mEtBankCardNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'onViewClicked'");
        target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'", TextView.class);
        tvVerificationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_bank, "field 'mEtBank' and method 'onViewClicked'");
        target.mEtBank = Utils.castView(view, R.id.et_bank, "field 'mEtBank'", TextView.class);
        etBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        // The back button has only a click binding, so no activity field is set for it.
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
        ChangeDebitCardActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on references already
        // cleared to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_top_bg = null;
        target.iv_top_icon = null;
        target.mIvBankCard = null;
        target.mTvUserPhone = null;
        target.mEtBankCardNum = null;
        target.mTvConfirm = null;
        target.mTvVerificationCode = null;
        target.mEtVerificationCode = null;
        target.mEtBank = null;
        target.mTvUserName = null;

        // Listeners are detached because each anonymous listener captures the activity; if left in
        // place, the views would keep it reachable.
        ivBankCardView.setOnClickListener(null);
        ivBankCardView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvVerificationCodeView.setOnClickListener(null);
        tvVerificationCodeView = null;
        etBankView.setOnClickListener(null);
        etBankView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
