/*
 * Ignores repeated clicks: onClick forwards to onMultiClick only when at least minClickDelayTime
 * milliseconds (500 by default) have passed since the last accepted click. lastClickTime is
 * static, so an accepted click on any instance also holds back every other instance.
 */
package com.dalrodex.zmrapp.util;

import android.view.View;

public abstract class OnClickMultiListener implements View.OnClickListener {

    private static long lastClickTime;

    private long minClickDelayTime = 500;

    public OnClickMultiListener() {

    }

    public OnClickMultiListener(long clickDelayTime) {
        // Sets the delay for this instance only.
        minClickDelayTime = clickDelayTime;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= minClickDelayTime) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
