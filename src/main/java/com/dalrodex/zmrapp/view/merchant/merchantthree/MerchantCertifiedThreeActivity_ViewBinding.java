/*
 * Connects MerchantCertifiedThreeActivity's annotated fields to views in its layout and sends
 * back-icon clicks to its onClick. The constructor looks up each view by id and stores it on the
 * activity. unbind clears those fields, detaches the click listener and can run only once per
 * binding.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.NoScrollViewPager;

public class MerchantCertifiedThreeActivity_ViewBinding implements Unbinder {
    private MerchantCertifiedThreeActivity target;

    private View ivBackView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must be set before
     * this runs.
     */
    public MerchantCertifiedThreeActivity_ViewBinding(MerchantCertifiedThreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MerchantCertifiedThreeActivity_ViewBinding(final MerchantCertifiedThreeActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so a missing view produces an error
        // that says which binding failed.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can remove the listener from the same view later.
        ivBackView = view;
        // The debouncing listener drops a repeat click that comes in before the previous one has
        // been handled, then calls the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each required lookup checks both that the view exists and that it has the expected type.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
        target.ivIconOne = Utils.findRequiredViewAsType(source, R.id.iv_icon_one, "field 'ivIconOne'", ImageView.class);
        target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
        target.ivIconTwo = Utils.findRequiredViewAsType(source, R.id.iv_icon_two, "field 'ivIconTwo'", ImageView.class);
        target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
        target.ivIconThree = Utils.findRequiredViewAsType(source, R.id.iv_icon_three, "field 'ivIconThree'", ImageView.class);
        target.tvTitleFour = Utils.findRequiredViewAsType(source, R.id.tv_title_four, "field 'tvTitleFour'", TextView.class);
        target.ivIconFour = Utils.findRequiredViewAsType(source, R.id.iv_icon_four, "field 'ivIconFour'", ImageView.class);
        target.tvTitleFive = Utils.findRequiredViewAsType(source, R.id.tv_title_five, "field 'tvTitleFive'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    }

    /**
     * Clearing the fields stops the binding from keeping views alive once the activity is done
     * with them.
     */
    @Override
    public void unbind() {
        MerchantCertifiedThreeActivity target = this.target;
        // A second unbind fails fast because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTopTitle = null;
        target.tvTitleOne = null;
        target.ivIconOne = null;
        target.tvTitleTwo = null;
        target.ivIconTwo = null;
        target.tvTitleThree = null;
        target.ivIconThree = null;
        target.tvTitleFour = null;
        target.ivIconFour = null;
        target.tvTitleFive = null;
        target.viewPager = null;

        // Without this the back icon would keep calling into an activity that has been unbound.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
