package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.dalrodex.zmrapp.R;

import java.util.HashMap;

public class DialogUtil {

    /**
     * Keyed by the context's simple class name, so there is at most one tracked dialog per class
     * name. Two contexts whose classes share a simple name share an entry.
     */
    private static HashMap<String, CustomDialog> hashMap = new HashMap<>();

    /**
     * 提示标题在标题栏中, 只有一个 确定 按钮的 对话框
     * @param context 视图上下文
     * @param title dialog 标题
     * @param description dialog 内容
     * @param strButton 提示按钮文本
     * @param listener 监听器
     */
    public static void createDefaultDialog(Context context, String title, String description, String strButton,
                                           IDialog.OnClickListener listener)
    {
        // Passes an empty negative text and a null listener, so no cancel button is added.
        createDefaultDialog(context, title, description, strButton, listener, "", null);
    }

    /**
     * 提示标题在标题栏中, 有一个 确定 和 取消 按钮的 对话框
     * @param context 视图上下文
     * @param title dialog 标题
     * @param description dialog 内容
     * @param positiveText 提示确定文本
     * @param listener 监听器
     * @param negativeText 提示取消文本
     * @param listener2 监听器
     */
    public static void createDefaultDialog(Context context, String title, String description, String positiveText,
                                           IDialog.OnClickListener listener, String negativeText,
                                           IDialog.OnClickListener listener2)
    {
        CustomDialog.Builder mBuilder = new CustomDialog.Builder(context);

        if (!TextUtils.isEmpty(title))
        {
            mBuilder.setTitle(title);
        }
        if (!TextUtils.isEmpty(description))
        {
            mBuilder.setContent(description);
        }

        // A button is added only when its listener is non-null. Empty text uses the builder
        // overload that takes only the listener.
        if (listener != null)
        {
            if (TextUtils.isEmpty(positiveText))
            {
                mBuilder.setPositiveButton(listener);
            }
            else
            {
                mBuilder.setPositiveButton(positiveText, listener);
            }
        }

        if (listener2 != null)
        {
            if (TextUtils.isEmpty(negativeText))
            {
                mBuilder.setNegativeButton(listener2);
            }
            else
            {
                mBuilder.setNegativeButton(negativeText, listener2);
            }
        }

        mBuilder.show();
    }

    /**
     * 关闭管理器中的 Loading Dialog
     * @param context 上下文
     */
    public static void closeLoadingDialog(Context context)
    {
        String className = context.getClass().getSimpleName();
        CustomDialog mCustomDialog = hashMap.get(className);
        if (mCustomDialog != null)
        {
            // Removed before dismissing, so a repeated call finds no entry and does nothing.
            hashMap.remove(className);
            mCustomDialog.dismiss();
        }
    }

    /**
     * 在底部弹出的对话框
     * @param context 视图上下文
     * @param listener 监听器
     */
    public static void creatBottomDialog(Context context, IDialog.OnBuildListener listener)
    {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setDialogView(R.layout.commen_dialog_layout_bottom);
        builder.setGravity(Gravity.BOTTOM);
        // 1.0f spans the full screen width. The content is filled in through the build listener.
        builder.setScreenWidthP(1.0f);
        builder.setBuildChildListener(listener);
        builder.show();
    }
}
