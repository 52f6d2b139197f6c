/*
 * Clips drawing to a circle centred in the padded content area before the ImageView draws. The
 * radius is half the shorter side. A view with no content area draws unclipped.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its picture cut to the largest circle fitting the view (avatars, bank
 * icons).
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused path, reset and rebuilt on every draw, so size or padding changes are picked up
     * without allocating.
     */
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // A zero or negative content size, e.g. padding larger than the view, would give an empty
        // or inverted circle, so the image is drawn unclipped instead.
        if (w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        mClipPath.reset();
        // Example: a 100x60 content area at padding 10,10 gives centre (60, 40) and radius 30.
        mClipPath.addCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Restoring to this count removes the clip after drawing, so later drawing on the same
        // canvas is not cut.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
