package com.dalrodex.zmrapp.util.xpop;

/**
 * 复选框点击事件
 *
 */
@FunctionalInterface
public interface OnTipCheckboxListener {
    /**
     * @param isChecked 为 true 则表示勾选了复选框， 为false则未勾选
     */
    void onCheckChanged(boolean isChecked);
}
