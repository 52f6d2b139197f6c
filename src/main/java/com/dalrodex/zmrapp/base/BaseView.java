package com.dalrodex.zmrapp.base;

/**
 * UI层接口
 */
public interface BaseView {

    /**
     * 进度加载框
     */
    void showProgressDialog();

    /**
     * 隐藏加载框
     */
    void hideProgressDialog();

    /**
     * 回调接口
     * @param msg 返回失败信息
     */
    void onError(String msg);

}
