/*
 * Wires SearchSnActivity's annotated fields and click handler to views found under a root view,
 * which by default is the window's decor view. The constructor looks up each required view and
 * casts it to the field's type. It also attaches debouncing click listeners to the cancel text and
 * the scan icon, and both route to onViewClicked. Those two views are kept so unbind can detach
 * their listeners. unbind clears the activity's fields and can succeed only once.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class SearchSnActivity_ViewBinding implements Unbinder {
    private SearchSnActivity target;

    private View tvCancelView;
    private View ivScanView;

    public SearchSnActivity_ViewBinding(SearchSnActivity target) {
        // Using the decor view as the root means the content view must already be set, or the
        // required lookups below will throw.
        this(target, target.getWindow().getDecorView());
    }

    public SearchSnActivity_ViewBinding(final SearchSnActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and its message uses the quoted text to
        // name the field and method that depended on it.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
        target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'mEtSearchContent'", EditText.class);
        target.mRlTopSearch = Utils.findRequiredViewAsType(source, R.id.rl_top_search, "field 'mRlTopSearch'", RelativeLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        // iv_scan has a click handler but no field, so only the local reference in ivScanView
        // keeps it reachable for unbind.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchSnActivity target = this.target;
        // A second unbind fails here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCancel = null;
        target.mSearchIcon = null;
        target.mEtSearchContent = null;
        target.mRlTopSearch = null;
        target.mRvList = null;

        // Listeners are detached through the kept views, since the activity holds no field for
        // iv_scan.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
    }
}
