/*
 * Puts plain text on the system clipboard through the application context from
 * MyApplication.getContext(), so callers need no Context of their own. The clip label is "text",
 * and nothing happens when the clipboard service is missing.
 */
package com.dalrodex.zmrapp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dalrodex.zmrapp.base.MyApplication;

/**
 * 剪贴板工具
 */
public class ClipboardUtils {

    /**
     * 复制文本到剪贴板
     */
    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
