/*
 * A text view that consumes any touch release arriving within one second of the last accepted
 * release, so quick repeat taps never reach its click handling.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class NoDoubleClickTextView extends androidx.appcompat.widget.AppCompatTextView {

    private long previousTime;

    public NoDoubleClickTextView(Context context) {
        super(context);
    }

    public NoDoubleClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDoubleClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //解决按钮重复点击
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                long currentTime = System.currentTimeMillis();
                // Example: releases at 5000 ms and 5600 ms; the second is consumed and
                // previousTime stays 5000, so a release at 6000 ms (difference 1000, not under
                // 1000) is accepted again.
                if (currentTime - previousTime < 1000) { //1秒钟内连续监听到了多次点击事件就消费掉多余事件
                    return true;
                }
                previousTime = currentTime;
                break;
        }
        return super.onTouchEvent(event);
    }

}
