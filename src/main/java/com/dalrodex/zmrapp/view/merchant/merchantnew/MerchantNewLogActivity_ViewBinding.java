/*
 * Binds the five view fields of MerchantNewLogActivity and routes clicks on the back button to
 * target.onClick. unbind clears the fields and removes the click listener.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class MerchantNewLogActivity_ViewBinding implements Unbinder {
    private MerchantNewLogActivity target;

    private View ivBackView;

    /**
     * Uses the window's decor view as the root, so every bound view is searched for within the
     * whole activity layout.
     */
    public MerchantNewLogActivity_ViewBinding(MerchantNewLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MerchantNewLogActivity_ViewBinding(final MerchantNewLogActivity target, View source) {
        this.target = target;

        View view;
        // The back button is found once. It fills the ivBack field and also carries the click
        // listener, which is why its error text names both the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The back button is kept in its own field so that unbind can remove its click listener
        // after the target fields are cleared.
        ivBackView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a rapid double
        // tap calls onClick, and therefore finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // viewLineBottom is declared as a plain View, so it needs no cast to a subtype.
        target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MerchantNewLogActivity target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTopTitle = null;
        target.viewLineBottom = null;
        target.srlCommonRefresh = null;
        target.rvCommonList = null;

        // The listener is removed so that the button no longer calls back into the activity after
        // unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
