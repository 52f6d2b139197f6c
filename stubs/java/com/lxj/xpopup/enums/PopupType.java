// Stand-in for XPopup PopupType: the kind of popup (the app only names Center).
package com.lxj.xpopup.enums;

public enum PopupType {
    Center
}
