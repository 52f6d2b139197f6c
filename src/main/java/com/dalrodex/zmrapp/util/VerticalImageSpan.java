/*
 * An ImageSpan that draws its drawable either sitting on the text baseline or centered vertically
 * on the text of its line. It moves the canvas to x and a computed vertical offset, draws there,
 * and then restores the canvas.
 */
package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public VerticalImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // save and restore wrap the translate so the shift does not carry over into the drawing of
        // the rest of the line.
        canvas.save();
        int transY;
        // In baseline mode the image bottom is first placed at the line bottom, and then it is
        // lifted by the font descent so it rests on the baseline.
        int bShift = bottom - b.getBounds().bottom;// 图片bottom的偏移量
        if (mVerticalAlignment == ALIGN_BASELINE) // 设置了ALIGN_BASELINE对齐方式
            transY = bShift - paint.getFontMetricsInt().descent;
        else {
            // The text midpoint is (2y + descent + ascent)/2, where ascent is negative. With
            // y=100, ascent=-40 and descent=10 the midpoint is 85. A drawable whose bounds bottom
            // is 30 is then moved to 70 and spans 70 to 100. This treats bounds.bottom as the
            // image height.
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // 使图片中心竖直居中于文字行
            transY = (y + y + fm.descent + fm.ascent) / 2
                    - b.getBounds().bottom / 2;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
