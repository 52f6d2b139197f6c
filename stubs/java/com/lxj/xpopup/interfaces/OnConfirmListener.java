// Stand-in for XPopup OnConfirmListener.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {

    void onConfirm();
}
