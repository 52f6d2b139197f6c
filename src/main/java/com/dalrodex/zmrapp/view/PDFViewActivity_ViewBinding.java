/*
 * Wires PDFViewActivity's title text and PDF view into its fields and sends clicks on the back
 * icon to onViewClicked, in ButterKnife's binding pattern. The constructor does every lookup at
 * once and unbind reverses them, so each binding is meant for one bind followed by one unbind.
 */
package com.dalrodex.zmrapp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.dalrodex.zmrapp.R;

public class PDFViewActivity_ViewBinding implements Unbinder {
    private PDFViewActivity target;

    private View ivBackView;

    public PDFViewActivity_ViewBinding(PDFViewActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public PDFViewActivity_ViewBinding(final PDFViewActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PDFViewActivity target = this.target;
        // A second unbind throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.pdfView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
