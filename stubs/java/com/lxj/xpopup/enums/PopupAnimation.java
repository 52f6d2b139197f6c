// Stand-in for XPopup PopupAnimation: the app stores one but never names a value.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
}
