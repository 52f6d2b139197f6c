package com.dalrodex.zmrapp.entity;

import java.io.Serializable;

public class BaseBean implements Serializable {

    /**
     * Starts at -10, not Java's default 0, so a bean the app builds itself (new BaseBean())
     * never reads as a success.
     */
    private int code = -10; //0 成功
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSucceed() {
        return code == 0;
    }
}
