/*
 * Subscriber for BaseHttpRespBean responses that drives the view's loading dialog: onStart shows
 * it, and onNext or onComplete hides it. Each response is routed by its error code. If the view is
 * null, all three callbacks return early and no result is delivered. onError is not handled here.
 */
package com.dalrodex.zmrapp.base.subscriber;

import androidx.annotation.NonNull;

import com.dalrodex.zmrapp.base.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 网络请求结果做一层解析封装 retrofit
 */
public abstract class BaseResourceSubscriber<T> extends ResourceSubscriber<BaseHttpRespBean<T>> {
    protected BaseView uiView;

    public BaseResourceSubscriber(@NonNull BaseView uiView) {
        this.uiView = uiView;
    }


    //开始请求时
    @Override
    protected void onStart() {
        // super.onStart requests unbounded demand before the dialog appears.
        super.onStart();
        if (uiView == null) {
            return;
        }
        uiView.showProgressDialog();
    }

    //请求完成时
    @Override
    public void onComplete() {
        if (uiView == null) {
            return;
        }
        uiView.hideProgressDialog();
    }

    /**
     * 当请求完成后的数据解析
     * @param respBean
     */
    @Override
    public void onNext(BaseHttpRespBean<T> respBean) {
        if (uiView == null) {
            return;
        }
        uiView.hideProgressDialog();
        parseRespBean(respBean);
    }

    private void parseRespBean(@NonNull BaseHttpRespBean<T> respBean) {
        // For example, errorCode 0 calls onSuccess(data, errorMsg), while errorCode 1001 calls
        // onFailure(1001, errorMsg, data), which does nothing unless overridden.
        if (respBean.getErrorCode() == 0) {
            //请求成功
            onSuccess(respBean.getData(), respBean.getErrorMsg());
        } else {
            //请求失败
            onFailure(respBean.getErrorCode(), respBean.getErrorMsg(), respBean.getData());
        }
    }

    protected void onFailure(int errorCode, String errorMsg, T data) {
    }

    protected abstract void onSuccess( T data,String message);

}
