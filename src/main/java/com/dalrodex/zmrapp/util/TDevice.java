/*
 * Converts dp to px and reads screen width using the application context's display metrics.
 */
package com.dalrodex.zmrapp.util;

import android.util.DisplayMetrics;

import com.dalrodex.zmrapp.base.MyApplication;

/**
 * 设备信息：尺寸换算、屏幕宽度
 */
public class TDevice {

    private static DisplayMetrics getDisplayMetrics() {
        return MyApplication.getContext().getResources().getDisplayMetrics();
    }

    /**
     * dp转px（四舍五入取整）
     */
    public static int dip2px(float dp) {
        // Adding 0.5 before truncation rounds positive results to nearest, e.g. 3 dp at density
        // 1.5: 4.5 + 0.5 = 5 px.
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp转px
     */
    public static float dp2px(float dp) {
        return dp * getDisplayMetrics().density;
    }

    /**
     * 屏幕宽度(px)
     */
    public static float getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }
}
