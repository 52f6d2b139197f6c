package com.dalrodex.zmrapp.entity;

/**
 * The form fields of one request. Nothing sets app_id, so it stays null and Retrofit leaves
 * it out of the form.
 */
public class ZmrRequest {

    private String action;
    private String app_id;
    private String m;
    private String param;
    private String sig;
    private String token;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
