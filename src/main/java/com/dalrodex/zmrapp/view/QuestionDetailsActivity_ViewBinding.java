/*
 * Connects QuestionDetailsActivity's back icon and three text views to its fields and sends
 * back-icon clicks to onViewClicked. unbind clears the four fields and the one listener.
 */
package com.dalrodex.zmrapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class QuestionDetailsActivity_ViewBinding implements Unbinder {
    private QuestionDetailsActivity target;

    private View ivBlackView;

    public QuestionDetailsActivity_ViewBinding(QuestionDetailsActivity target) {
        // Searches from the window's decor view, so the layout must already be set or a required
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionDetailsActivity_ViewBinding(final QuestionDetailsActivity target, View source) {
        this.target = target;

        View view;
        // One view serves both the mIvBlack field and the click listener, so it is found once and
        // then cast, which throws if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_black, "field 'mIvBlack' and method 'onViewClicked'");
        target.mIvBlack = Utils.castView(view, R.id.iv_black, "field 'mIvBlack'", ImageView.class);
        ivBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
        target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionDetailsActivity target = this.target;
        // Clearing target first means only the first unbind proceeds; any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBlack = null;
        target.mTvTitle = null;
        target.mTvQuestionTitle = null;
        target.mTvContext = null;

        ivBlackView.setOnClickListener(null);
        ivBlackView = null;
    }
}
