/*
 * Binds the QR screen's views by id and routes clicks on rl_confirm, iv_back and rb_close to the
 * activity's onClick. It uses debouncing listeners, which drop a click that follows another too
 * closely. The three clicked views are kept in fields so unbind can detach their listeners after
 * clearing the activity's view fields, and unbind may run only once.
 */
package com.dalrodex.zmrapp.view.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.dalrodex.zmrapp.R;

public class CardQrCodeActivity_ViewBinding implements Unbinder {
    private CardQrCodeActivity target;

    private View rlConfirmView;
    private View ivBackView;
    private View rbCloseView;

    public CardQrCodeActivity_ViewBinding(CardQrCodeActivity target) {
        // For an activity, lookups start from the window's decor view, which contains the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public CardQrCodeActivity_ViewBinding(final CardQrCodeActivity target, View source) {
        this.target = target;

        View view;
        target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        // rl_confirm is both stored in the activity and given a click listener, so it is found
        // once and then cast; the message names both uses for the error raised if it is missing.
        view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onClick'");
        target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
        rlConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", QMUIRoundLinearLayout.class);
        // iv_back and rb_close are only clicked, not stored in the activity, so each is kept only
        // in this binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_close, "method 'onClick'");
        rbCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CardQrCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTopTitle = null;
        target.tvTopTitle = null;
        target.rlAll = null;
        target.tvTitle = null;
        target.ivQrCode = null;
        target.rlConfirm = null;
        target.llNext = null;

        // Removing the listeners drops the reference to the activity that they hold through
        // target.
        rlConfirmView.setOnClickListener(null);
        rlConfirmView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rbCloseView.setOnClickListener(null);
        rbCloseView = null;
    }
}
