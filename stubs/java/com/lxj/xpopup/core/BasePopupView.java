// Stand-in for XPopup BasePopupView: inflates getImplLayoutId() into itself, runs onCreate() once, and shows itself
// in a Dialog that follows the PopupInfo settings (back / outside dismiss, shadow, max size).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout shown inside the popup; 0 means none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Puts the implementation layout into this view. */
    protected void initPopupContent() {
        if (getImplLayoutId() != 0 && getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }

    /** Runs once, after the content is in place and before the popup first shows. */
    protected void onCreate() {
    }

    /** Where the dialog window sits on screen. */
    int popupGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                boolean bottom = popupGravity() == Gravity.BOTTOM;
                window.setLayout(bottom ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(popupGravity());
                if (Boolean.FALSE.equals(popupInfo.hasShadowBg)) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            final Dialog shown = dialog;
            dialog.setOnDismissListener(d -> {
                if (popupInfo.isDestroyOnDismiss && dialog == shown) {
                    ((ViewGroup) getParent()).removeView(this);
                    dialog = null;
                }
            });
        }
        dialog.setCancelable(!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed));
        dialog.setCanceledOnTouchOutside(!Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside));
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (popupInfo != null && popupInfo.maxWidth > 0) {
            widthMeasureSpec = limit(widthMeasureSpec, popupInfo.maxWidth);
        }
        if (popupInfo != null && popupInfo.maxHeight > 0) {
            heightMeasureSpec = limit(heightMeasureSpec, popupInfo.maxHeight);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static int limit(int spec, int max) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }
}
