/*
 * Looks up CardDetailActivity's title, image and three round buttons by id in a source view and
 * stores them in the activity's fields. Clicks on the back icon go to the activity's onClick
 * through a debouncing listener. unbind undoes this once, clearing the fields and the listener,
 * and a second call throws.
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

public class CardDetailActivity_ViewBinding implements Unbinder {
    private CardDetailActivity target;
    private View view;

    public CardDetailActivity_ViewBinding(CardDetailActivity target) {
        // Without an explicit source, views are searched in the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CardDetailActivity_ViewBinding(CardDetailActivity target, View source) {
        this.target = target;

        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.rbElse = Utils.findRequiredViewAsType(source, R.id.rb_else, "field 'rbElse'", QMUIRoundButton.class);
        target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", QMUIRoundButton.class);
        target.rbShare = Utils.findRequiredViewAsType(source, R.id.rb_share, "field 'rbShare'", QMUIRoundButton.class);
        // The back icon has no field of its own; this View is kept only so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // DebouncingOnClickListener drops extra clicks posted in the same frame, so a
                // double tap calls onClick once.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CardDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.ivImg = null;
        target.rbElse = null;
        target.rbMy = null;
        target.rbShare = null;

        view.setOnClickListener(null);
        view = null;
    }
}
