/*
 * ButterKnife binding for ServiceCenterActivity. It fills eight view fields and attaches one
 * debouncing click listener each to the back icon, search bar, phone entry and chat entry. Each
 * listener calls onViewClicked with the clicked view, so the activity can switch on its id. Views
 * that take clicks are kept in private fields so unbind can detach their listeners, and unbind can
 * run once per binding.
 */
package com.dalrodex.zmrapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
    private ServiceCenterActivity target;

    private View ivBlackView;
    private View rlSearchView;
    private View tcServicePhoneView;
    private View tcServiceImView;

    public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
        // Searches from the window's decor view, so the layout must already be set or any required
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
        this.target = target;

        View view;
        // iv_black and rl_search are both fields and click targets, so each is found once, cast to
        // its field type, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_black, "field 'mIvBlack' and method 'onViewClicked'");
        target.mIvBlack = Utils.castView(view, R.id.iv_black, "field 'mIvBlack'", ImageView.class);
        ivBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the clicked view, whose id the activity's switch uses to choose among
                // back, search, phone and chat.
                target.onViewClicked(p0);
            }
        });
        target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
        target.mTvSearchContent = Utils.findRequiredViewAsType(source, R.id.tvSearchContent, "field 'mTvSearchContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onViewClicked'");
        target.mRlSearch = Utils.castView(view, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
        rlSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llServiceType = Utils.findRequiredViewAsType(source, R.id.ll_service_type, "field 'llServiceType'", LinearLayout.class);
        target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rv_service_type, "field 'rvServiceType'", RecyclerView.class);
        target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
        target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
        // The phone and chat entries have no field in the activity. Only their listeners are
        // bound, and each view is kept so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tc_service_phone, "method 'onViewClicked'");
        tcServicePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tc_service_im, "method 'onViewClicked'");
        tcServiceImView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of repeating the work.
        this.target = null;

        target.mIvBlack = null;
        target.mSearchIcon = null;
        target.mTvSearchContent = null;
        target.mRlSearch = null;
        target.llServiceType = null;
        target.rvServiceType = null;
        target.llQuestion = null;
        target.rvQuestion = null;

        // Removing the listeners stops the kept views from holding the activity through the
        // anonymous listener classes, which capture target.
        ivBlackView.setOnClickListener(null);
        ivBlackView = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        tcServicePhoneView.setOnClickListener(null);
        tcServicePhoneView = null;
        tcServiceImView.setOnClickListener(null);
        tcServiceImView = null;
    }
}
