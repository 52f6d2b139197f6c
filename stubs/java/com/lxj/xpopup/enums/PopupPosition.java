// Stand-in for XPopup PopupPosition: the app stores one but never names a value.
package com.lxj.xpopup.enums;

public enum PopupPosition {
}
