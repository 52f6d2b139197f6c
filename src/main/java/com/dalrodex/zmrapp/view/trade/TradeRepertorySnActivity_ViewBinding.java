/*
 * Binds the SN page's views to its fields by id and routes both the back button and the confirm
 * button to onViewClicked through listeners that drop rapid repeat taps; unbind clears the fields
 * and both listeners.
 */
package com.dalrodex.zmrapp.view.trade;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class TradeRepertorySnActivity_ViewBinding implements Unbinder {
    private TradeRepertorySnActivity target;

    private View ivBackClickView;
    private View tvConfirmClickView;

    @UiThread
    public TradeRepertorySnActivity_ViewBinding(TradeRepertorySnActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeRepertorySnActivity_ViewBinding(final TradeRepertorySnActivity target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this id, the lookup fails at once, and the text names the field and
        // the method that need it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        // Bound as a plain View without a cast, since the page only changes its visibility.
        target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Confirm shares onViewClicked with the back button, and the view id in the click decides
        // the branch.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeRepertorySnActivity target = this.target;
        // A second unbind call fails here, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTopTitle = null;
        target.viewLineBottom = null;
        target.etSearch = null;
        target.rvList = null;
        target.tvConfirm = null;

        // Both click views are kept only so their listeners, which hold the activity, can be
        // removed here.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        tvConfirmClickView.setOnClickListener(null);
        tvConfirmClickView = null;


    }
}
