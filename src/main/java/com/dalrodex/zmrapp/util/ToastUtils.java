/*
 * Shows toasts through one shared Toast, mToast4Text. It is created on first use with the
 * application context and afterwards reused by changing its text and gravity, so a new message
 * replaces the one on screen rather than queuing behind it. The show methods differ in placement
 * and in how they handle empty text. cancelToast hides the shared toast and drops it, so the next
 * call builds a new one.
 */
package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * @功能描述 吐丝工具类
 */
public final class ToastUtils {

    private ToastUtils() {
    }
    /**
     * Read once when the class first loads, so AppUtils must already hold the application context
     * by then.
     */
    private static Context context=AppUtils.getAppContext();

    //优化Toast吐丝同一个值只显示一次

    private static Toast mToast4View;//一般吐丝View
    private static Toast mToast4Text;//一般吐丝Text 一次只调用一种

    //单例吐丝
    public static void showSingleToast(int resId) {
        getSingleToast(resId, Toast.LENGTH_SHORT).show();
    }

    public static void showSingleToast(String text) {
        getSingleToast(text, Toast.LENGTH_SHORT).show();
    }

    //单例长吐丝
    public static void showSingleLongToast(String text) {
        getSingleToast(text, Toast.LENGTH_LONG).show();
    }

    //居中显示toast,一次只显示一个不重复
    public static void showCenterSingleToast(String text) {
        // getCenterSingleToast shows the toast itself, so no show() call is needed here.
        getCenterSingleToast(text, Toast.LENGTH_SHORT);
    }

    //一般吐丝
    public static void showToast(int resId) {
        getSingleToast(resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        getSingleToast(text, Toast.LENGTH_SHORT).show();
    }

    //得到一个单例吐丝Message
    public static Toast getSingleToast(int resId, int duration) {
        return getSingleToast(context.getResources().getText(resId).toString(), duration);
    }

    //得到一个单例吐丝Message
    public static Toast getSingleToast(String text, int duration) {
        if (EmptyUtils.isEmpty(text)){
            // Empty text is replaced by the literal 接口异常 rather than being skipped.
            text="接口异常";
        }
        if (mToast4Text == null) {
            mToast4Text = Toast.makeText(context, text, duration);
            // Placed at the bottom, raised 100 pixels.
            mToast4Text.setGravity(Gravity.BOTTOM, 0, 100);
        } else {
            // Only the text and gravity are updated on the reused toast. Its duration stays
            // whatever was passed when it was first created.
            mToast4Text.setText(text);
            mToast4Text.setGravity(Gravity.BOTTOM, 0, 100);
        }

        return mToast4Text;
    }

    /**
     * 在中间位置 吐丝
     * @param res
     */
    public static void showCenterToast4Api(int res){
        showCenterToast4Api(AppUtils.getString(res));
    }

    /**
     * 中间吐丝接口
     * @param text
     */
    public static void showCenterToast4Api(String text) {
        if (EmptyUtils.isEmpty(text)){
            text="接口异常";
        }
        if (mToast4Text == null) {
            mToast4Text = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            // Centered with a 100 pixel vertical offset, unlike getCenterSingleToast, which uses
            // no offset.
            mToast4Text.setGravity(Gravity.CENTER, 0, 100);
        } else {
            mToast4Text.setText(text);
            mToast4Text.setGravity(Gravity.CENTER, 0, 100);
        }
        mToast4Text.show();
    }

    /**
     * 吐丝显示在顶部接口
     * @param text
     */
    public static void showTopToast4Api(String text) {
        if (EmptyUtils.isEmpty(text)){
            // Unlike the other show methods, empty text is ignored here rather than replaced.
            return;
        }
        if (mToast4Text == null) {
            mToast4Text = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            mToast4Text.setGravity(Gravity.TOP, 0, 100);
        } else {
            mToast4Text.setText(text);
            mToast4Text.setGravity(Gravity.TOP, 0, 100);
        }
        mToast4Text.show();
    }


    /**
     * 得到一个单例居中吐丝Message
     *
     * @param text
     * @param duration
     * @return
     */
    public static Toast getCenterSingleToast(String text, int duration) {
        if (mToast4Text == null) {
            mToast4Text = Toast.makeText(context, text, duration);
            // This getter also shows the toast, unlike getSingleToast, which leaves show() to the
            // caller.
            mToast4Text.setGravity(Gravity.CENTER, 0, 0);
            mToast4Text.show();
        } else {
            mToast4Text.setText(text);
            mToast4Text.setGravity(Gravity.CENTER, 0, 0);
            mToast4Text.show();
        }

        return mToast4Text;
    }

    /**
     * 隐藏吐丝
     */
    public static void cancelToast() {
        if (mToast4Text != null) {
            mToast4Text.cancel();
            // Clearing the field makes the next call create a fresh Toast instead of reusing the
            // cancelled one.
            mToast4Text = null;
        }
    }
}
