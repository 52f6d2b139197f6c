package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class PointSearchActivity_ViewBinding implements Unbinder {
    private PointSearchActivity target;

    /**
     * The back view is kept so unbind can detach its click listener.
     */
    private View ivBackView;

    public PointSearchActivity_ViewBinding(PointSearchActivity target) {
        // With only the activity given, the window's decor view serves as the root for all
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    public PointSearchActivity_ViewBinding(final PointSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with the given description, if iv_back is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // A DebouncingOnClickListener drops rapid repeat taps before it forwards the click to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PointSearchActivity target = this.target;
        // The target is nulled first, so a second unbind call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTopTitle = null;
        target.etSearch = null;
        target.mSrlRefresh = null;
        target.tvTitle = null;
        target.mRvList = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
