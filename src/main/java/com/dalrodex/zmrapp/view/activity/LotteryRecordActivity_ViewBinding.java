/*
 * Binds LotteryRecordActivity's title, divider and list views by id into its fields and routes
 * back icon clicks to onViewClicked. unbind clears the three fields and the back listener, and
 * throws if it is called a second time.
 */
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class LotteryRecordActivity_ViewBinding implements Unbinder {
    private LotteryRecordActivity target;

    private View ivBackView;

    public LotteryRecordActivity_ViewBinding(LotteryRecordActivity target) {
        // Views are searched from the activity's decor view, which covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public LotteryRecordActivity_ViewBinding(final LotteryRecordActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
        // The back icon is bound only for its click, so it has no field in the activity.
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
        LotteryRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTopTitle = null;
        target.viewLineBottom = null;
        target.rvCommonList = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
