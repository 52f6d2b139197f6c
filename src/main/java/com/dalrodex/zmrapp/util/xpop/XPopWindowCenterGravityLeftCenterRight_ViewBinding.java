/*
 * Links the popup's fields to views in its layout and wires the three buttons' clicks to
 * onViewClicked, then reverses all of this in unbind. The constructor resolves each id in turn and
 * keeps the button views in its own fields, so unbind can later clear their listeners; unbind may
 * run only once.
 */
package com.dalrodex.zmrapp.util.xpop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.NoDoubleClickTextView;

public class XPopWindowCenterGravityLeftCenterRight_ViewBinding implements Unbinder {
    private XPopWindowCenterGravityLeftCenterRight target;

    private View tvLeftButtonView;
    private View tvCenterButtonView;
    private View tvRightButtonView;

    /**
     * Uses the popup itself as the view root, so ids are looked up among the popup's own children.
     */
    public XPopWindowCenterGravityLeftCenterRight_ViewBinding(XPopWindowCenterGravityLeftCenterRight target) {
        this(target, target);
    }

    public XPopWindowCenterGravityLeftCenterRight_ViewBinding(final XPopWindowCenterGravityLeftCenterRight target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another type, makes ButterKnife throw, and the quoted
        // description names the field in the message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLeftButton, "field 'tvLeftButton' and method 'onViewClicked'");
        target.tvLeftButton = Utils.castView(view, R.id.tvLeftButton, "field 'tvLeftButton'", NoDoubleClickTextView.class);
        tvLeftButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enabling post has
        // run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.segmentation = Utils.findRequiredView(source, R.id.segmentation, "field 'segmentation'");
        view = Utils.findRequiredView(source, R.id.tvCenterButton, "field 'tvCenterButton' and method 'onViewClicked'");
        target.tvCenterButton = Utils.castView(view, R.id.tvCenterButton, "field 'tvCenterButton'", NoDoubleClickTextView.class);
        tvCenterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.segmentation2 = Utils.findRequiredView(source, R.id.segmentation2, "field 'segmentation2'");
        view = Utils.findRequiredView(source, R.id.tvRightButton, "field 'tvRightButton' and method 'onViewClicked'");
        target.tvRightButton = Utils.castView(view, R.id.tvRightButton, "field 'tvRightButton'", NoDoubleClickTextView.class);
        tvRightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        XPopWindowCenterGravityLeftCenterRight target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of touching
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_content = null;
        target.tvLeftButton = null;
        target.segmentation = null;
        target.tvCenterButton = null;
        target.segmentation2 = null;
        target.tvRightButton = null;

        // Listeners are removed through the views kept here rather than through the popup's
        // fields, because those fields were just set to null.
        tvLeftButtonView.setOnClickListener(null);
        tvLeftButtonView = null;
        tvCenterButtonView.setOnClickListener(null);
        tvCenterButtonView = null;
        tvRightButtonView.setOnClickListener(null);
        tvRightButtonView = null;

    }
}
