/*
 * Recolors a QMUIRoundButton at runtime by casting its background to QMUIRoundButtonDrawable and
 * replacing either its fill or its stroke with a single-color list resolved from a color resource
 * id. The cast fails if the background is another drawable type.
 */
package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.content.res.ColorStateList;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class QMUIUtils {

    public static void setQMUIRoundButtonBg(Context context,QMUIRoundButton qmuiRoundButton,int colors) {
        QMUIRoundButtonDrawable qmuiRoundButtonDrawable = (QMUIRoundButtonDrawable) qmuiRoundButton.getBackground();
        qmuiRoundButtonDrawable.setBgData(ColorStateList.valueOf(context.getResources().getColor(colors)));
    }

    public static void setQMUIRoundButtonStroke(Context context,QMUIRoundButton qmuiRoundButton,int colors){
        QMUIRoundButtonDrawable qmuiRoundButtonDrawable = (QMUIRoundButtonDrawable) qmuiRoundButton.getBackground();
        ColorStateList colorStateList = ColorStateList.valueOf(context.getResources().getColor(colors));
        // The stroke width is fixed at 1dp, converted to pixels by TDevice.dip2px.
        qmuiRoundButtonDrawable.setStroke(TDevice.dip2px(1f),colorStateList);
    }
}
