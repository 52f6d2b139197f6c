/*
 * Connects RepertoryListActivity to its layout. The constructor finds the title, search field,
 * search bar, list, refresh layout, back icon and top bar under a root view and stores each in the
 * target's fields. It adds a debounced click listener on the back icon that calls
 * target.onViewClicked. unbind nulls all seven fields, removes the listener, and throws if called
 * a second time.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

/**
 * 库存列表
 */
public class RepertoryListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which treats a null here as bindings already removed.
     */
    private RepertoryListActivity target;

    /**
     * Kept so unbind can still remove the back icon's listener after the target's mIvBack field
     * has been nulled.
     */
    private View ivBackView;

    public RepertoryListActivity_ViewBinding(RepertoryListActivity target) {
        // Looks views up under the window's decor view, so the activity's layout must already be
        // attached.
        this(target, target.getWindow().getDecorView());
    }

    public RepertoryListActivity_ViewBinding(final RepertoryListActivity target, View source) {
        this.target = target;

        // Any missing id or view of another type makes the lookup throw, so construction fails
        // rather than leaving a null field.
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'mEtSearchContent'", EditText.class);
        target.mRlTopSearch = Utils.findRequiredViewAsType(source, R.id.rl_top_search, "field 'mRlTopSearch'", RelativeLayout.class);
        target.mRvRepertoryList = Utils.findRequiredViewAsType(source, R.id.rv_repertory_list, "field 'mRvRepertoryList'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        View view;
        // The back icon is both stored in a field and given the click listener, so one lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RepertoryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.mEtSearchContent = null;
        target.mRlTopSearch = null;
        target.mRvRepertoryList = null;
        target.mSrlRefresh = null;
        target.mIvBack = null;
        target.mRlTopParent = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
