/*
 * Colors a slice of text with app_main after clamping the range to the string length.
 */
package com.dalrodex.zmrapp.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalrodex.zmrapp.R;

/**
 * 文字样式工具
 */
public class SpanUtils {

    /**
     * 将content中[start, end)的文字标为主题色后显示到textView
     */
    public static void customString(TextView textView, String content, int start, int end) {
        if (content == null) {
            return;
        }
        // end is clamped to the length, e.g. content "abc" with end 10 colors from start to 3.
        int to = Math.min(end, content.length());
        // Empty or invalid ranges fall back to plain text instead of letting setSpan throw.
        if (start < 0 || start >= to) {
            textView.setText(content);
            return;
        }
        SpannableString span = new SpannableString(content);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.app_main)),
                start, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
