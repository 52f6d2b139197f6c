/*
 * Minimal dialog contract; both nested callbacks receive the dialog itself so a handler can
 * dismiss it.
 */
package com.dalrodex.zmrapp.util;

import android.view.View;

/**
 * 对话框接口（CustomDialog实现）
 */
public interface IDialog {

    void dismiss();

    /**
     * 按钮点击
     */
    interface OnClickListener {
        void onClick(IDialog dialog);
    }

    /**
     * 自定义布局加载后回调，用于绑定子View
     */
    interface OnBuildListener {
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }
}
