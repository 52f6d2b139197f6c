/*
 * Checked exception that pairs a numeric error code with its message; the code is final and set
 * once in the constructor.
 */
package com.dalrodex.zmrapp.util;

/**
 * 接口异常：带错误码的异常
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
