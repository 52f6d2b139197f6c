/*
 * Generic reply holding a code, a message and a payload of type T, all read through getters;
 * getData may be null, so check the code first.
 */
package com.dalrodex.zmrapp.base.subscriber;

/**
 * 通用响应体：errorCode为0表示成功，data为业务数据
 */
public class BaseHttpRespBean<T> {
    private int errorCode;
    private String errorMsg;
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getData() {
        return data;
    }
}
