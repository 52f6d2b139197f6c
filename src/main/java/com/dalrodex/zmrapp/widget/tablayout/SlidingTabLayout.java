package com.dalrodex.zmrapp.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's sliding tab strip. Everything the screens call (setViewPager, setCurrentTab,
 * setIndicatorColor, setTextSelectColor, showMsg, hideMsg, setMsgMargin) comes from the
 * FlycoTabLayout SlidingTabLayout it extends.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
