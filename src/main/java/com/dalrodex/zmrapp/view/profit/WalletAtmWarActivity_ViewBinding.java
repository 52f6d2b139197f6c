/*
 * Links WalletAtmWarActivity's annotated fields to views found under a source view, and sends
 * clicks on the back arrow and the right-hand title to its onViewClicked. The one-argument
 * constructor uses the window's decor view as that source. unbind may be called only once; it
 * clears every field and both click listeners.
 */
package com.dalrodex.zmrapp.view.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class WalletAtmWarActivity_ViewBinding implements Unbinder {
    private WalletAtmWarActivity target;

    private View ivBackView;
    private View tvTitleRightView;

    public WalletAtmWarActivity_ViewBinding(WalletAtmWarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletAtmWarActivity_ViewBinding(final WalletAtmWarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so that unbind can still remove this view's listener after the field has been
        // nulled.
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewLineBottom is declared as a plain View, so no cast is needed.
        target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WalletAtmWarActivity target = this.target;
        // A second unbind throws instead of running again on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTopTitle = null;
        target.tvTitleRight = null;
        target.viewLineBottom = null;
        target.rvCommonList = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
    }
}
