/*
 * Wires a gesture-lock screen's views to its activity's fields using ButterKnife's internal
 * helpers, and undoes that wiring later. The constructor looks up four required views by id and
 * assigns them to the target's fields. It also gives the login text a click handler that calls the
 * activity's onViewClicked. The binding keeps the target and the clicked view so that unbind can
 * clear both.
 */
package com.dalrodex.zmrapp.view.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wangnan.library.GestureLockView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.CircleImageView;

public class GestureslockActivity_ViewBinding implements Unbinder {
    private GestureslockActivity target;

    private View tvLoginView;

    public GestureslockActivity_ViewBinding(GestureslockActivity target) {
        // With no explicit root, views are searched under the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GestureslockActivity_ViewBinding(final GestureslockActivity target, View source) {
        this.target = target;

        target.mGesturelockview = Utils.findRequiredViewAsType(source, R.id.gesturelockview, "field 'mGesturelockview'", GestureLockView.class);
        target.mIvUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'mIvUserHeader'", CircleImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        // Kept so unbind can detach the listener after the target's field has been cleared.
        tvLoginView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvGestureContent = Utils.findRequiredViewAsType(source, R.id.tv_gesture_content, "field 'mTvGestureContent'", TextView.class);
    }

    @Override
    public void unbind() {
        GestureslockActivity target = this.target;
        // A second unbind finds the target already null and throws, so bindings are cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGesturelockview = null;
        target.mIvUserHeader = null;
        target.mTvLogin = null;
        target.mTvGestureContent = null;

        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
