/*
 * A FrameLayout that hands the same window insets to every child instead of stopping at the first
 * child that consumes them. Whenever a child is added it requests a new pass, so children added
 * later also receive the insets.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // A child added after the last pass would otherwise get no insets until something
                // else triggers a dispatch.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            // Each child gets the original insets object; whatever a child returns is ignored, so
            // it cannot hide the insets from its siblings.
            getChildAt(index).dispatchApplyWindowInsets(insets);
        }
        return insets;
    }
}
