/*
 * Shrinks ViewPager pages as they move away from the centre and shifts them a few pixels toward
 * it.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_SCALE = 1f;

    @Override
    public void transformPage(View view, float position) {
        // MAX_SCALE, which is 1, also serves as the position bound, so pages at one page width or
        // more to the right are fixed at 0.85.
        if (position <= MAX_SCALE) {
            // Position 0.5 gives 0.85 + 0.15 × 0.5 = 0.925, and position -2 gives 0.7, which
            // Math.max raises back to 0.85.
            float scaleValue = Math.max(MIN_SCALE, MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position)));
            view.setScaleX(scaleValue);
            if (position > 0) {
                // At position 0.5 the shift is -1.85 pixels.
                view.setTranslationX(- 2 * scaleValue);
            } else if (position < 0) {
                view.setTranslationX(2 * scaleValue);
            }
            view.setScaleY(scaleValue);
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }

    }
}
