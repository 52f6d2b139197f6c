/*
 * Controls the status bar: its height from the platform dimen, an opaque background color, and
 * dark or light icons. setStatusBarLightMode uses the standard light-status-bar flag from Android
 * 6.0 (M); below that it tries MIUISetStatusBarLightMode, then FlymeSetStatusBarLightMode, both of
 * which reach vendor fields by reflection and return false when those are absent.
 */
package com.dalrodex.zmrapp.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具：颜色、文字深浅、高度
 */
public class StatusBarUtil {

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the dimen is absent in the android package, and the height
        // then falls back to 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 设置状态栏颜色（不透明）
     */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and enabling system bar backgrounds are both needed for
        // setStatusBarColor to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 状态栏黑色文字
     */
    public static void setStatusBarLightMode(Activity activity) {
        setStatusBarLightMode(activity, true);
    }

    /**
     * isBlackText为true时状态栏文字/图标为黑色，否则为白色
     */
    public static void setStatusBarLightMode(Activity activity, boolean isBlackText) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // Only the light bit is toggled so other visibility flags already on the decor view
            // are kept.
            int flags = decorView.getSystemUiVisibility();
            if (isBlackText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        } else if (!MIUISetStatusBarLightMode(window, isBlackText)) {
            FlymeSetStatusBarLightMode(window, isBlackText);
        }
    }

    /**
     * 小米(MIUI)状态栏文字深色，非MIUI返回false
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            // Throws on systems without this class, which the catch turns into false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags(value, mask) changes only the masked bits: passing the flag as value
            // sets dark icons, passing 0 clears them.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            // MIUI 9起还需系统的浅色状态栏标志
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = window.getDecorView();
                int flags = decorView.getSystemUiVisibility();
                decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 魅族(Flyme)状态栏文字深色，非Flyme返回false
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both fields are read from the platform LayoutParams class; where they do not exist
            // the lookup throws and the method returns false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Touches only the dark-icon bit, e.g. value 0b0100 with bit 0b0001 becomes 0b0101 for
            // dark and stays 0b0100 for light.
            value = dark ? value | bit : value & ~bit;
            meizuFlags.setInt(lp, value);
            // Changes to lp take effect only once written back with setAttributes.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
