/*
 * Connects MerchantCertifiedThreeExamplesTwoActivity's annotated fields and its click handler to
 * views in its window, and disconnects them in unbind. The one-argument constructor passes the
 * decor view as the search root to the two-argument one, which does the work. unbind may run once:
 * after it, target is null and a second call throws.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MerchantCertifiedThreeExamplesTwoActivity_ViewBinding implements Unbinder {
    private MerchantCertifiedThreeExamplesTwoActivity target;

    /**
     * Kept so unbind can remove the back arrow's listener after the activity's own ivBack field
     * has been cleared.
     */
    private View ivBackView;

    public MerchantCertifiedThreeExamplesTwoActivity_ViewBinding(MerchantCertifiedThreeExamplesTwoActivity target) {
        // The decor view is the search root, so any id anywhere in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantCertifiedThreeExamplesTwoActivity_ViewBinding(final MerchantCertifiedThreeExamplesTwoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its reset runs on the main
        // thread, so a fast double tap calls onClick, and so finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MerchantCertifiedThreeExamplesTwoActivity target = this.target;
        // Guards against a second unbind, since target is set in the constructor and nulled right
        // after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTopTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
