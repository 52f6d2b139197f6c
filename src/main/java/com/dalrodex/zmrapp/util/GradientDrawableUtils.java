/*
 * Builds solid-color rectangle drawables with rounded corners, converting each dp radius with the
 * context's display density before applying it.
 */
package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * 纯色圆角背景（用作图片占位图），圆角单位dp
 */
public class GradientDrawableUtils {

    /**
     * 四个角同为r(dp)
     */
    public static GradientDrawable getGradientDrawable(Context context, int r, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // One radius for all corners, e.g. r = 4 on a density-2.0 screen gives 8 px.
        drawable.setCornerRadius(dp2px(context, r));
        return drawable;
    }

    /**
     * 分别指定 左上、右上、左下、右下 圆角(dp)
     */
    public static GradientDrawable getGradientDrawable(Context context, int topLeft, int topRight, int bottomLeft, int bottomRight, int color) {
        float tl = dp2px(context, topLeft);
        float tr = dp2px(context, topRight);
        float bl = dp2px(context, bottomLeft);
        float br = dp2px(context, bottomRight);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // 顺序：左上、右上、右下、左下，每个角x、y两个值
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        return drawable;
    }

    private static float dp2px(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
