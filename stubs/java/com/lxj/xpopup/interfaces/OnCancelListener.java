// Stand-in for XPopup OnCancelListener.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {

    void onCancel();
}
