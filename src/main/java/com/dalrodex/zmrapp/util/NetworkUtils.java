/*
 * Both postData overloads delegate to ZmrDataUtils, while getPostData and requestData build an
 * AppRequest locally through buildRequest and differ only in the Gson used for param. buildRequest
 * adds timestamp and version to the caller's map, serializes it, signs the same map with Md5utils
 * and attaches the token stored in SPUtils.
 */
package com.dalrodex.zmrapp.util;

import android.util.Log;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.base.MyApplication;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

/**
 * 网络请求：组装请求体（同ZmrDataUtils）并交给Presenter发出。
 * 请求体：action=接口名，m=模块（默认Api），param=参数JSON，sig=参数签名，token=登录凭证。
 */
public class NetworkUtils {

    /**
     * 发起网络请求（模块Api）
     */
    public static void postData(Map param, BasePresenter presenter, String action) {
        ZmrDataUtils.zmrPostData(param, presenter, action);
    }

    /**
     * 发起网络请求，结果由presenter回调给View
     */
    public static void postData(Map param, BasePresenter presenter, String action, String m) {
        ZmrDataUtils.zmrPostData(param, presenter, action, m);
    }

    /**
     * 组装请求体（模块Api）
     */
    public static AppRequest getPostData(Map param, String action) {
        return getPostData(param, action, ZmrDataUtils.M_API);
    }

    /**
     * 组装请求体
     */
    public static AppRequest getPostData(Map param, String action, String m) {
        // A fresh Gson without HTML escaping, so param matches the JSON that Md5utils uses for
        // nested values.
        return buildRequest(param, action, m, new GsonBuilder().disableHtmlEscaping().create());
    }

    /**
     * 组装请求体（模块Api），多用于上传文件
     */
    public static AppRequest requestData(Map param, String action) {
        return requestData(param, action, ZmrDataUtils.M_API);
    }

    /**
     * 组装请求体，多用于上传文件
     */
    public static AppRequest requestData(Map param, String action, String m) {
        // Default Gson escapes HTML characters such as < and &, unlike getPostData.
        return buildRequest(param, action, m, new Gson());
    }

    /**
     * timestamp、version先加入参数（会改动调用方的map），再生成param和sig，二者都包含它们
     */
    private static AppRequest buildRequest(Map param, String action, String m, Gson gson) {
        AppRequest request = new AppRequest();
        request.setAction(action);
        // The map must be mutable and non-null; an immutable map makes put throw
        // UnsupportedOperationException, and null throws NullPointerException.
        param.put("timestamp", String.valueOf(System.currentTimeMillis()));
        param.put("version", AppUtils.getVersion(MyApplication.getContext()));
        request.setParam(gson.toJson(param));
        request.setSig(Md5utils.buildOrderParamMap(param));
        // 未登录时token为null，不随请求发送
        request.setToken(SPUtils.getInstance().getString("token", null));
        request.setM(m);
        Log.e("TAG", "appRequest== " + request);
        return request;
    }
}
