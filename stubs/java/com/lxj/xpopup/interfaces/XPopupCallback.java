// Stand-in for XPopup XPopupCallback: the app stores one but never implements it.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
}
