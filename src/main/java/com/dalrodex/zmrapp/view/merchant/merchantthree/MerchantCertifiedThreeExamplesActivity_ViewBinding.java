/*
 * Binds the back icon and title of MerchantCertifiedThreeExamplesActivity and sends clicks on the
 * back icon and on tv_smxkz to its onClick. Both clickable views are kept so unbind can remove
 * their listeners. tv_smxkz has no field on the activity, so only two fields are cleared on
 * unbind.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MerchantCertifiedThreeExamplesActivity_ViewBinding implements Unbinder {
    private MerchantCertifiedThreeExamplesActivity target;

    private View ivBackView;
    private View tvSmxkzView;

    /**
     * Takes the window's decor view as the lookup root, so the layout must already be in place.
     */
    public MerchantCertifiedThreeExamplesActivity_ViewBinding(MerchantCertifiedThreeExamplesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MerchantCertifiedThreeExamplesActivity_ViewBinding(final MerchantCertifiedThreeExamplesActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // This view is looked up only for its click, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_smxkz, "method 'onClick'");
        tvSmxkzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantCertifiedThreeExamplesActivity target = this.target;
        // Throws on a second call, when the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTopTitle = null;

        // Both listeners are removed so neither view can call back into the activity after
        // unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSmxkzView.setOnClickListener(null);
        tvSmxkzView = null;
    }
}
