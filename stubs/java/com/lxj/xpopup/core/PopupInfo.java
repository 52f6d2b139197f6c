// Stand-in for XPopup PopupInfo: the settings a Builder gives the popup it shows.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public PopupType popupType;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
    public View atView;
    public View watchView;
    public PointF touchPoint;
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public int maxWidth;
    public int maxHeight;
    public int offsetX;
    public int offsetY;
    public PopupPosition popupPosition;
    public boolean hasStatusBarShadow;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal;
    public boolean isRequestFocus = true;
    public XPopupCallback xPopupCallback;
    /** Dismissing drops the dialog, so the next show builds a new one. */
    public boolean isDestroyOnDismiss;
}
