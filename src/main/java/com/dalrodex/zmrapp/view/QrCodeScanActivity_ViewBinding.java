/*
 * Binds QrCodeScanActivity's title text and flashlight icon to its fields and sends back-icon
 * clicks to onViewClicked; unbind undoes each of these.
 */
package com.dalrodex.zmrapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class QrCodeScanActivity_ViewBinding implements Unbinder {
    private QrCodeScanActivity target;

    private View ivBackView;

    public QrCodeScanActivity_ViewBinding(QrCodeScanActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run before
        // this constructor.
        this(target, target.getWindow().getDecorView());
    }

    public QrCodeScanActivity_ViewBinding(final QrCodeScanActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.mIvFlashlight = Utils.findRequiredViewAsType(source, R.id.ivFlashlight, "field 'mIvFlashlight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QrCodeScanActivity target = this.target;
        // Setting target to null before clearing fields makes any repeated unbind fail here
        // instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.mIvFlashlight = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
