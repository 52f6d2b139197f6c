/*
 * Binds the rules screen's title and content views and wires the back button to onViewClicked.
 * unbind clears the fields and detaches the button's listener, and a second unbind throws because
 * target is already null.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class HckRulesActivity_ViewBinding implements Unbinder {
    private HckRulesActivity target;

    private View ivBackView;

    public HckRulesActivity_ViewBinding(HckRulesActivity target) {
        // This constructor looks views up from the window's decor view, so it works only after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public HckRulesActivity_ViewBinding(final HckRulesActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // A DebouncingOnClickListener drops a click that comes right after another, so a double
        // tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HckRulesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.tvContent = null;

        // The button reference is kept so that its listener, which holds the activity, can be
        // removed here.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
