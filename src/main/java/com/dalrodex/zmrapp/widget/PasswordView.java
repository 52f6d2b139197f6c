/*
 * Draws six equal bordered cells across the full width and fills the first cells with dots, one
 * per entered character, up to six. setDatas stores only the length and redraws. Measuring makes
 * the view as tall as one cell is wide unless the parent fixes the height.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Six boxes for the pay password; setDatas(entered) shows one dot per entered digit, never the
 * digits themselves.
 */
public class PasswordView extends View {

    /**
     * Number of cells; setDatas caps the dot count at this value.
     */
    private static final int COUNT = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Number of dots to draw, from 0 to COUNT; the password text itself is not kept.
     */
    private int mLength = 0;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(0xFFD8D8D8);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(0xFF333333);
    }

    public void setDatas(String password) {
        // Null gives no dots; input longer than six characters still shows six dots.
        mLength = password == null ? 0 : Math.min(password.length(), COUNT);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The default height makes cells square, e.g. 360 px wide gives 60 px. With no width
        // given, it falls back to 48 dp.
        int defaultHeight = width > 0 ? width / COUNT : (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets by half the stroke so the outer border lines are not clipped at the view edge.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float cell = (getWidth() - 2 * half) / COUNT;
        float height = getHeight() - 2 * half;
        for (int i = 0; i < COUNT; i++) {
            float left = half + i * cell;
            mRect.set(left, half, left + cell, half + height);
            canvas.drawRect(mRect, mBorderPaint);
            if (i < mLength) {
                // The dot radius is one eighth of the cell's shorter side.
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(cell, height) / 8, mDotPaint);
            }
        }
    }
}
