/*
 * A TextView that reports itself as focused whenever its marquee flag is on, so marquee scrolling
 * can run without real focus; startMarquee and endMarquee switch that flag and focusability
 * together.
 */
package com.dalrodex.zmrapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标准的跑马灯 Textview
 *
 */
@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView {

    private boolean isMarqueeEnable = true;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        // The answer comes from the flag, not from the actual focus state, and the flag is true
        // from construction.
        return isMarqueeEnable;

    }

    public void startMarquee() {
        isMarqueeEnable = true;
        setFocusable(true);
    }

    public void endMarquee() {
        isMarqueeEnable = false;
        setFocusable(false);
    }

}
