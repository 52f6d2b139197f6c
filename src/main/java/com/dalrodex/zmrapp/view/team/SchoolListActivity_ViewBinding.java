/*
 * Wires SchoolListActivity's five view fields and its back-button handler to views in the given
 * root, and undoes all of it in unbind. The one-argument constructor uses the window's decor view
 * as that root, so it must run after the content view is set. Each lookup throws, naming the field
 * or method, when the view is missing or of the wrong type. The back view is kept in ivBackView so
 * unbind can detach its listener.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dalrodex.zmrapp.R;

public class SchoolListActivity_ViewBinding implements Unbinder {
    private SchoolListActivity target;

    private View ivBackView;

    public SchoolListActivity_ViewBinding(SchoolListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SchoolListActivity_ViewBinding(final SchoolListActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
        target.mBannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'mBannerTop'", BGABanner.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolListActivity target = this.target;
        // Target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.cvBanner = null;
        target.mBannerTop = null;
        target.rvType = null;
        target.rvList = null;

        // Removing the listener drops the anonymous listener's reference to the activity held by
        // the back view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
