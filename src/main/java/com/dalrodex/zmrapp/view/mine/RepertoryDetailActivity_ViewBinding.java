/*
 * Connects RepertoryDetailActivity to its layout. The constructor finds eight text and row views
 * under a root view, stores them in the target's fields, and then attaches a debounced click
 * listener to the back icon that calls target.onViewClicked. unbind clears those fields and the
 * listener, and it throws if called a second time.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

/**
 * 库存详情
 */
public class RepertoryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null here means the bindings were already cleared.
     */
    private RepertoryDetailActivity target;

    /**
     * The back icon has no matching field in the activity, so this reference is the only way
     * unbind can reach it to remove its listener.
     */
    private View ivBackView;

    public RepertoryDetailActivity_ViewBinding(RepertoryDetailActivity target) {
        // Views are looked up under the window's decor view, so the layout must already be
        // attached to the window.
        this(target, target.getWindow().getDecorView());
    }

    public RepertoryDetailActivity_ViewBinding(final RepertoryDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so every one of
        // these ids must be present in the layout.
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.mTvOriginRepertory = Utils.findRequiredViewAsType(source, R.id.tv_origin_repertory, "field 'mTvOriginRepertory'", TextView.class);
        target.mTvRepertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'mTvRepertory'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'mTvCreatTime'", TextView.class);
        target.mLlOriginRepertory = Utils.findRequiredViewAsType(source, R.id.ll_origin_repertory, "field 'mLlOriginRepertory'", LinearLayout.class);
        target.mLlRepertory = Utils.findRequiredViewAsType(source, R.id.ll_repertory, "field 'mLlRepertory'", LinearLayout.class);
        View view;
        // Only the click handler is bound here, with no field assignment, unlike the back icon
        // bindings of the other screens.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RepertoryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.mTvOriginRepertory = null;
        target.mTvRepertory = null;
        target.mTvState = null;
        target.mTvNum = null;
        target.mTvCreatTime = null;
        target.mLlOriginRepertory = null;
        target.mLlRepertory = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
