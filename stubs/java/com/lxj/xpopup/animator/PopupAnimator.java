// Stand-in for XPopup PopupAnimator: the app stores one but never makes one; popups here show without animation.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
