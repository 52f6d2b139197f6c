/*
 * Connects CardImgActivity's annotated view fields and its back-button click to views found by id,
 * and undoes all of it on unbind. The one-argument constructor searches the window's decor view.
 * Each view is looked up as required and cast to its field's type.
 */
package com.dalrodex.zmrapp.view.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class CardImgActivity_ViewBinding implements Unbinder {
    private CardImgActivity target;

    private View ivBackView;

    public CardImgActivity_ViewBinding(CardImgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardImgActivity_ViewBinding(final CardImgActivity target, View source) {
        this.target = target;

        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.rbElse = Utils.findRequiredViewAsType(source, R.id.rb_else, "field 'rbElse'", QMUIRoundButton.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // The back button's clicks go through a debouncing listener before reaching
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CardImgActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind call hits the check above and throws. The
        // fields and the click listener are then nulled so the views no longer reference the
        // activity.
        this.target = null;

        target.tvTopTitle = null;
        target.ivImg = null;
        target.rbElse = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
