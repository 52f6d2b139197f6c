/*
 * A text view that, once text is set through setAdaptiveText, waits for the next layout pass and
 * then rewrites the text with explicit line breaks. Each break goes where the line would overflow
 * the view's width minus its horizontal padding.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class NormalTextView extends androidx.appcompat.widget.AppCompatTextView {

    public NormalTextView(Context context) {
        super(context);
    }

    public NormalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdaptiveText(String text) {
        setText(text);
        // The width is only known after layout, so the split is deferred to a one-shot global
        // layout listener.
        initAutoSplitTextView();
    }

    private void initAutoSplitTextView() {
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first, so the setText below, which triggers another
                // layout, does not run the split again.
                NormalTextView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CharSequence autoSplittedText = autoSplitText(NormalTextView.this);
                if (!TextUtils.isEmpty(autoSplittedText)) {
                    setText(autoSplittedText);
                }
            }
        });
    }

    // 按可用宽度手动插入换行
    private CharSequence autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString();
        final Paint tvPaint = tv.getPaint();
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

        // Carriage returns are dropped before the text is split on line feeds.
        final String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        final StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                sbNewText.append(rawTextLine);
            } else {
                int cnt = 0;
                for (int i = 0; i != rawTextLine.length(); ++i) {
                    final char ch = rawTextLine.charAt(i);
                    // cnt marks where the current output line begins; the cnt == i test forces at
                    // least one character per line even when that character alone is wider than
                    // the view.
                    if (tvPaint.measureText(rawTextLine.substring(cnt, i + 1)) <= tvWidth || cnt == i) {
                        sbNewText.append(ch);
                    } else {
                        // On overflow a break is inserted, the new line starts at i, and i is
                        // stepped back so the same character is measured again. Example: if "abc"
                        // fits but "abcd" does not, the output becomes "abc\nd…".
                        sbNewText.append("\n");
                        cnt = i;
                        --i;
                    }
                }
            }
            sbNewText.append("\n");
        }

        // 把最后一个换行去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        return sbNewText;
    }
}
