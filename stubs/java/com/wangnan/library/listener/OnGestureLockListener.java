// Stand-in for GestureLockView's OnGestureLockListener: the drawn pattern as a string of cell indexes.
package com.wangnan.library.listener;

public interface OnGestureLockListener {

    void onStarted();

    void onProgress(String progress);

    void onComplete(String result);
}
