/*
 * Connects MerchantNewCertifiedActivity's annotated view fields and its back-arrow handler to the
 * views in its layout, and undoes that link in unbind. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it. It also wires the back arrow to the
 * activity's onClick through a debouncing listener.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.NoScrollViewPager;

public class MerchantNewCertifiedActivity_ViewBinding implements Unbinder {

    private MerchantNewCertifiedActivity target;
    private View backClickView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public MerchantNewCertifiedActivity_ViewBinding(MerchantNewCertifiedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MerchantNewCertifiedActivity_ViewBinding(final MerchantNewCertifiedActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and method in the error raised when this id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can detach the click listener later.
        backClickView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one double tap
        // does not step back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
        target.ivIconOne = Utils.findRequiredViewAsType(source, R.id.iv_icon_one, "field 'ivIconOne'", ImageView.class);
        target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
        target.ivIconTwo = Utils.findRequiredViewAsType(source, R.id.iv_icon_two, "field 'ivIconTwo'", ImageView.class);
        target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
        target.ivIconThree = Utils.findRequiredViewAsType(source, R.id.iv_icon_three, "field 'ivIconThree'", ImageView.class);
        target.tvTitleFour = Utils.findRequiredViewAsType(source, R.id.tv_title_four, "field 'tvTitleFour'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MerchantNewCertifiedActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target and its fields lets the activity's views be released after unbinding.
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
        target.viewPager = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
