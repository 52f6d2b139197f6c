/*
 * Binds SnListActivity's five annotated widgets from a root view, which by default is the window's
 * decor view. Debounced taps on the back icon go to onViewClicked. Every lookup is required, so a
 * layout missing any of the ids makes construction throw. The back icon is kept so unbind can drop
 * its listener. unbind nulls the activity's fields and throws if the binding was already cleared.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class SnListActivity_ViewBinding implements Unbinder {
    private SnListActivity target;

    private View ivBackView;

    public SnListActivity_ViewBinding(SnListActivity target) {
        // The decor view serves as the root, so the content view must already be set before this
        // binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public SnListActivity_ViewBinding(final SnListActivity target, View source) {
        this.target = target;

        View view;
        target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
        // The same view fills the mIvBack field and receives the click listener, so one lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no arguments here, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SnListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mRlTopParent = null;
        target.mIvBack = null;
        target.mTvTopTitle = null;
        target.mTvTotalNum = null;
        target.mRvList = null;

        // Removing the listener drops its reference to the activity held through the kept view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
