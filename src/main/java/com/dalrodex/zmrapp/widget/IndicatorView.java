/*
 * Draws a centred row of rounded dots, one per page, with the current dot twice as wide and in the
 * app colour. setIndicatorCount changes the count and remeasures, while setCurrentIndicator only
 * redraws. onMeasure and onDraw share contentWidth, so the drawn row matches the measured width.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.util.CommonUtils;

/**
 * Row of page dots under a pager: setIndicatorCount dots, the setCurrentIndicator one drawn as a
 * wider bar in the app colour.
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot height and base width: 5 dp converted to pixels.
     */
    private final float mDotSize;
    /**
     * Gap between dots, also 5 dp.
     */
    private final float mSpace;
    private int mCount = 0;
    private int mCurrent = 0;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mDotSize = 5 * density;
        mSpace = 5 * density;
    }

    public void setIndicatorCount(int count) {
        mCount = Math.max(0, count);
        // Keeps the current index in range when the count shrinks, falling back to the first dot.
        if (mCurrent >= mCount) {
            mCurrent = 0;
        }
        // The width depends on the count, so a layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int position) {
        // Out-of-range positions, including every position while the count is 0, are ignored and
        // the old selection stays.
        if (position >= 0 && position < mCount) {
            mCurrent = position;
            invalidate();
        }
    }

    /**
     * Example: 3 dots of 5 px with 5 px gaps give (3+1)*5 + 2*5 = 30 px, i.e. two plain dots, one
     * double dot and two gaps.
     */
    private float contentWidth() {
        if (mCount == 0) {
            return 0;
        }
        // The current dot is twice as wide as the others.
        return (mCount + 1) * mDotSize + (mCount - 1) * mSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounding up keeps a fractional content width from being cut off.
        int w = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(mDotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount == 0) {
            return;
        }
        // The selected colour is chosen on every draw from CommonUtils.getIsWar at that moment.
        int selected = ContextCompat.getColor(getContext(), CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main);
        int normal = 0xFFDDDDDD;
        // Start of the centred row. If the view is narrower than the content, x is negative and
        // both ends are clipped.
        float x = (getWidth() - contentWidth()) / 2f;
        float top = (getHeight() - mDotSize) / 2f;
        // A corner radius of half the height makes plain dots circles and the current dot a pill.
        float r = mDotSize / 2f;
        for (int i = 0; i < mCount; i++) {
            float w = i == mCurrent ? mDotSize * 2 : mDotSize;
            mPaint.setColor(i == mCurrent ? selected : normal);
            canvas.drawRoundRect(x, top, x + w, top + mDotSize, r, r, mPaint);
            x += w + mSpace;
        }
    }
}
