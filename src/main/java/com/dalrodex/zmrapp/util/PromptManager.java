/*
 * Shows and dismisses app dialogs built from a caller's View with the MyDialogStyle theme, and
 * tracks them in three static slots. Every show method passes the slot's current dialog to
 * dismissDialog first. It then builds a new Dialog, sets gravity, layout size and cancel rules,
 * and stores the dialog back in the slot; the close methods dismiss the slot and clear it. dialog
 * is shared by the bottom and home dialogs, newDialog is used only by showNewDialog, and
 * customDialog by every other show method, so one centered custom dialog replaces another.
 * Dismissal is skipped while the owning Activity is finishing or destroyed.
 */
package com.dalrodex.zmrapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.MyApplication;

public class PromptManager {

    /**
     * Slot for showBottomDialog, showSmartBottomDialog and showHomeDialog; closeDialog clears it.
     */
    private static Dialog dialog;
    private static Dialog customDialog;
    private static Dialog newDialog;

    /**
     * Dismisses the given dialog without touching any slot, so static references stay set. The
     * dialog's context wraps the one it was built with, and its base context decides the rule: an
     * Activity must be neither finishing nor destroyed, while any other context dismisses
     * directly. Exceptions are printed and swallowed, including a cast failure when the context is
     * not a ContextWrapper.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            if (dialog != null) {
                try {
                    if (dialog.isShowing()) {
                        Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed())
                                dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Dismisses and clears the shared bottom/home slot under the same Activity rule as
     * dismissDialog. When the Activity is finishing or destroyed nothing happens and the reference
     * stays set.
     */
    public static void closeDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                } else {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 弹出底部向上窗口
     *
     * @Title: showBottomDialog
     */
    public static void showBottomDialog(Activity context, View v) {
        // Defaults both back-key and outside-touch cancelling to true.
        showBottomDialog(context, v, true,true);
    }
    /**
     * Returns null without showing anything when the Activity is null or finishing. Otherwise the
     * returned dialog is anchored to the bottom with the mystyle animation, spans the full screen
     * width from TDevice.getScreenWidth and wraps its content height.
     */
    public static Dialog showBottomDialog(Activity context, View v, boolean cancelable,boolean canceledOnTouchOutside) {
        if (context == null || context.isFinishing()) {
            return null;
        }
        dismissDialog(dialog);
        dialog = new Dialog(context, R.style.MyDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 底部显示
        window.setWindowAnimations(R.style.mystyle); // 添加动画
        LayoutParams lp = new LayoutParams((int) TDevice.getScreenWidth(), LayoutParams.WRAP_CONTENT);
        dialog.setContentView(v, lp);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Rechecked right before show so the dialog is never shown on a finishing Activity; the
        // built dialog is returned either way.
        if (!context.isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * 底部弹窗，宽高自适应，外部点击自动取消
     *
     * @param context
     * @param v
     * @return
     */
    public static Dialog showSmartBottomDialog(Activity context, View v) {
        if (context == null || context.isFinishing()) {
            return null;
        }
        dismissDialog(dialog);
        dialog = new Dialog(context, R.style.MyDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 底部显示
        window.setWindowAnimations(R.style.mystyle); // 添加动画
        // Unlike showBottomDialog, the width also wraps the content, so narrow views are not
        // stretched to screen width.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dialog.setContentView(v, lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!context.isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * 自定义弹窗，居中，外部点击自动取消
     *
     * @param context
     * @param v
     */
    public static Dialog showCustomDialog(Activity context, View v) {
        if (context == null || context.isFinishing()) {
            return null;
        }
        // Replaces whatever centered dialog holds customDialog, including full, stable or common
        // ones.
        dismissDialog(customDialog);
        customDialog = new Dialog(context, R.style.MyDialogStyle);
        Window window = customDialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        customDialog.setContentView(v, lp);
        customDialog.setCancelable(true);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.show();
        return customDialog;
    }

    /**
     * Uses its own newDialog slot, so it can stay open alongside a custom or bottom dialog;
     * cancelable drives both back-key and outside-touch cancelling. Nothing is returned, so the
     * dialog is reachable only through closeNewDialog.
     */
    public static void showNewDialog(Activity context, View v, boolean cancelable) {
        if (context == null || context.isFinishing()) {
            return;
        }

        dismissDialog(newDialog);
        newDialog = new Dialog(context, R.style.MyDialogStyle);
        Window window = newDialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        newDialog.setContentView(v, lp);
        newDialog.setCancelable(cancelable);
        newDialog.setCanceledOnTouchOutside(cancelable);
        if (!context.isFinishing())
            newDialog.show();
    }

    /**
     * Dismisses and clears newDialog under the same Activity-state rule as closeDialog. It does
     * nothing when newDialog is null or already hidden, and a hidden reference stays in place.
     */
    public static void closeNewDialog() {

        if (newDialog != null && newDialog.isShowing()) {
            try {
                if (newDialog != null && newDialog.isShowing()) {
                    Context context = ((ContextWrapper) newDialog.getContext())
                            .getBaseContext();
                    if (context instanceof Activity) {
                        if (!((Activity) context).isFinishing()
                                && !((Activity) context).isDestroyed()) {
                            newDialog.dismiss();
                            newDialog = null;
                        }
                    } else {
                        newDialog.dismiss();
                        newDialog = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Callers must pass a live, non-null Activity because the Dialog is built from it before any
     * check. The back key cancels this dialog; outside touches do not.
     */
    public static void showCustomDialogWithCantCancel(Activity context, View v) {
        dismissDialog(customDialog);
        customDialog = new Dialog(context, R.style.MyDialogStyle);
        Window window = customDialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        customDialog.setContentView(v, lp);
        customDialog.setCancelable(true);
        customDialog.setCanceledOnTouchOutside(false);
        if (!context.isFinishing())
            customDialog.show();
    }

    /**
     * Clears customDialog only when it was actually dismissed, whichever show method created it.
     */
    public static void closeCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            try {
                if (customDialog != null && customDialog.isShowing()) {
                    Context context = ((ContextWrapper) customDialog.getContext()).getBaseContext();
                    if (context instanceof Activity) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            customDialog.dismiss();
                            customDialog = null;
                        }
                    } else {
                        customDialog.dismiss();
                        customDialog = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 自定义弹窗，居中，全屏操作
     *
     * @param context
     * @param v
     */
    public static void showFullDialog(Activity context, View v) {
        // Fills the window in both directions and leaves cancel behaviour at the Dialog defaults,
        // since neither flag is set. Needs a non-null Activity.
        dismissDialog(customDialog);
        customDialog = new Dialog(context, R.style.MyDialogStyle);
        Window window = customDialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        customDialog.setContentView(v, lp);
        if (!context.isFinishing())
            customDialog.show();
    }

    /**
     * 自定义弹窗，居中 ， 返回键有效，外部点击有效
     *
     * @param context
     * @param v
     */
    public static void showCancancelDialog(Activity context, View v) {
        if (context == null || context.isFinishing()) {
            return ;
        }
        dismissDialog(customDialog);
        customDialog = new Dialog(context, R.style.MyDialogStyle);
        Window window = customDialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        customDialog.setContentView(v, lp);
        customDialog.setCancelable(true);
        customDialog.setCanceledOnTouchOutside(true);
        if (!context.isFinishing())
            customDialog.show();
    }


    /**
     * 自定义弹窗，居中 ， 返回键失效，外部点击失效
     *
     * @param context
     * @param v
     */
    public static void showStableDialog(Activity context, View v) {
        // Neither the back key nor an outside touch closes it, so closeCustomDialog or another
        // show call on the same slot removes it.
        if (context == null || context.isFinishing()) {
            return ;
        }
        dismissDialog(customDialog);
        customDialog = new Dialog(context, R.style.MyDialogStyle);
        Window window = customDialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        customDialog.setContentView(v, lp);
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        if (!context.isFinishing())
            customDialog.show();
    }

    /**
     * 自定义弹窗，居中 ， 返回键失效，外部可控点击失效
     *
     * @param context
     * @param v
     * @param canceledOnTouchOutside
     */
    public static void showCommonDialog(Activity context, View v, boolean canceledOnTouchOutside) {
        if (context == null || context.isFinishing()) {
            return ;
        }
        dismissDialog(customDialog);
        customDialog = new Dialog(context, R.style.MyDialogStyle);
        Window window = customDialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        customDialog.setContentView(v, lp);
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (!context.isFinishing())
            customDialog.show();
    }

    /**
     * 清除dialog
     *
     * @Title: clearDialog
     */
    public static void clearDialog() {
        // Drops all three references without dismissing anything. A dialog still on screen can
        // then no longer be closed by the close methods, and the next show call will not dismiss
        // it either.
        if (customDialog != null) {
            customDialog = null;
        }
        if (dialog != null) {
            dialog = null;
        }
        if (newDialog != null) {
            newDialog = null;
        }
    }

    /**
     * Builds the dialog on the application context instead of an Activity, so it can appear
     * without a foreground Activity. That requires the overlay window type below, which needs the
     * draw-over-other-apps permission, and dismissDialog takes its non-Activity branch for it.
     * Neither the back key nor an outside touch closes it.
     */
    public static void showContextDialog(View view) {
        dismissDialog(customDialog);
        customDialog = new Dialog(MyApplication.getContext(), R.style.MyDialogStyle);
        Window window = customDialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A negative y with CENTER gravity lifts the window 20dp above the screen center,
        // converted to pixels for the device density.
        attributes.y = -DensityUtil.dp2px(20);
        window.setAttributes(attributes);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        customDialog.setContentView(view, lp);
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        // 使用应用上下文，需以系统悬浮窗类型显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            customDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            customDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        customDialog.show();
    }

    /**
     * Centered, cancelable dialog that shares the dialog slot with the bottom dialogs, so opening
     * it dismisses any bottom dialog and closeDialog closes it. Returns null when the Activity is
     * null or finishing.
     */
    public static Dialog showHomeDialog(Activity context, View v) {
        if (context == null || context.isFinishing()) {
            return null;
        }
        dismissDialog(dialog);
        dialog = new Dialog(context, R.style.MyDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);// 居中显示
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dialog.setContentView(v, lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!context.isFinishing())
            dialog.show();
        return dialog;
    }

}
