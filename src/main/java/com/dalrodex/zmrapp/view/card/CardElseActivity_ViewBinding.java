/*
 * Finds each CardElseActivity view inside a source view and assigns it to the activity's
 * package-private field. A debouncing click listener that forwards to onClick is attached to each
 * of the seven clickable ids. rb_edit and rb_next are looked up only for their listeners and have
 * no field. Each clickable View is also kept here so unbind can detach its listener; unbind then
 * clears the fields and can run only once.
 */
package com.dalrodex.zmrapp.view.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.ClearEditText;

public class CardElseActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already cleared.
     */
    private CardElseActivity target;

    /**
     * These references are used only to remove listeners in unbind, including those on rb_edit and
     * rb_next, which the activity does not hold.
     */
    private View ivBackView;
    private View llSelectView;
    private View tvSelectView;
    private View rbConfirmView;
    private View rlConfirmView;
    private View rbEditView;
    private View rbNextView;

    public CardElseActivity_ViewBinding(CardElseActivity target) {
        // The search root defaults to the decor view, so the activity layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it.
     */
    public CardElseActivity_ViewBinding(final CardElseActivity target, View source) {
        this.target = target;
        // One local is reused for each clickable view before it is stored in its own field.
        View view;

        // findRequiredViewAsType throws IllegalStateException, naming the field in the message, if
        // the id is missing or the view has another type.
        target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // Clickable views are found untyped first so the same View can also get the listener;
        // castView then checks the type.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores extra clicks posted in the same frame, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvExpressTop = Utils.findRequiredViewAsType(source, R.id.tv_express_top, "field 'tvExpressTop'", TextView.class);
        target.tvExpressBottom = Utils.findRequiredViewAsType(source, R.id.tv_express_bottom, "field 'tvExpressBottom'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
        target.etBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'etBankCardNum'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onClick'");
        target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        llSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        tvSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onClick'");
        target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
        rbConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onClick'");
        target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
        rlConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
        // The description names only the method because rb_edit has no field.
        view = Utils.findRequiredView(source, R.id.rb_edit, "method 'onClick'");
        rbEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_next, "method 'onClick'");
        rbNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CardElseActivity target = this.target;
        // A second unbind call fails here instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views.
        target.rlTopTitle = null;
        target.ivBack = null;
        target.tvTopTitle = null;
        target.tvExpressTop = null;
        target.tvExpressBottom = null;
        target.etName = null;
        target.etPhone = null;
        target.etCode = null;
        target.etBankCardNum = null;
        target.llSelect = null;
        target.ivSelect = null;
        target.tvSelect = null;
        target.rbConfirm = null;
        target.rlConfirm = null;
        target.viewOne = null;

        // Removing each listener drops the view's reference to the listener, which captured the
        // activity through target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llSelectView.setOnClickListener(null);
        llSelectView = null;
        tvSelectView.setOnClickListener(null);
        tvSelectView = null;
        rbConfirmView.setOnClickListener(null);
        rbConfirmView = null;
        rlConfirmView.setOnClickListener(null);
        rlConfirmView = null;
        rbEditView.setOnClickListener(null);
        rbEditView = null;
        rbNextView.setOnClickListener(null);
        rbNextView = null;
    }
}
