/*
 * Builds the signed request fields for the app's API, and in two overloads passes them straight to
 * a presenter. Each builder adds timestamp and version entries to the caller's map, serialises the
 * map to JSON as param, and derives sig from the same map through Md5utils.buildOrderParamMap. It
 * then reads the saved token and sets the module name m. The map is changed in place, so the
 * caller's map keeps the two added entries after the call.
 */
package com.dalrodex.zmrapp.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.base.MyApplication;
import com.dalrodex.zmrapp.entity.ZmrRequest;

import java.util.Map;

public class ZmrDataUtils {

    //所有参数RequestBody，全局统一M值
    public static final String M_MERCHANT = "Merchant";//商户
    public static final String M_MERCHANT2 = "Merchant2";//商户
    public static final String M_LEADER = "Leader";//团队
    public static final String M_HCK = "Hck";//黑卡
    public static final String M_TRADE = "Trade";//交易
    public static final String M_CARD = "Card";//刷卡
    public static final String M_API = "Api";//全球通
    public static final String M_INVOICE = "Invoice";//发票管理、pos机(terminal)
    public static final String M_REFUND = "Refund";//退款(refund)
    public static final String M_TEAM = "Team";//投放
    public static final String M_SHOP = "Shop";//店铺
    public static final String M_WALLET = "Wallet";//钱包

    /**
     * 组装请求体（Post方便）
     *
     * @param map
     * @return
     */
    public static ZmrRequest getZmrPostData(Map map, String action) {
        ZmrRequest zmrRequest = new ZmrRequest();

        zmrRequest.setAction(action);
        // These entries are added before both the JSON and sig are computed, so the signature
        // covers timestamp and version too; the map must be mutable, or put throws
        // UnsupportedOperationException.
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("version", AppUtils.getVersion(MyApplication.getContext()));
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String param = gson.toJson(map);
        String sig = Md5utils.buildOrderParamMap(map);//此处与requestBody参数一样
        zmrRequest.setParam(param);
        zmrRequest.setSig(sig);
        // The token is null when nothing has been saved under the key token.
        String token = SPUtils.getInstance().getString("token", null);
        zmrRequest.setToken(token);
        zmrRequest.setM(M_API);
        Log.e("TAG", "zmrRequest== " + zmrRequest);
        return zmrRequest;
    }


    /**
     * 发起网络请求
     * @param param
     * @param presenter
     * @param action
     */
    public static void zmrPostData(Map param, BasePresenter presenter, String action) {

        // This is the same build as getZmrPostData, so the request goes out with m set to M_API.
        ZmrRequest zmrRequest = getZmrPostData(param,action);


        // None of these builders sets app_id, so getApp_id returns whatever ZmrRequest holds by
        // default.
        presenter.getZmrInfo(zmrRequest.getApp_id(), zmrRequest.getAction(), zmrRequest.getM(), zmrRequest.getSig(), zmrRequest.getParam(), zmrRequest.getToken());
    }

    /**
     * 发起网络请求
     * @param param
     * @param presenter
     * @param action
     * @param m
     */
    public static void zmrPostData(Map param, BasePresenter presenter, String action, String m) {
        // Repeats the getZmrPostData steps inline, differing only in using the caller's m instead
        // of M_API.
        ZmrRequest zmrRequest = new ZmrRequest();
        zmrRequest.setAction(action);
        param.put("timestamp", String.valueOf(System.currentTimeMillis()));
        param.put("version", AppUtils.getVersion(MyApplication.getContext()));
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String params = gson.toJson(param);
        String sig = Md5utils.buildOrderParamMap(param);//此处与requestBody参数一样
        zmrRequest.setParam(params);
        zmrRequest.setSig(sig);
        String token = SPUtils.getInstance().getString("token", null);
        zmrRequest.setToken(token);
        zmrRequest.setM(m);
        Log.e("TAG", "zmrRequest== " + zmrRequest);
        presenter.getZmrInfo(zmrRequest.getApp_id(), zmrRequest.getAction(), zmrRequest.getM(), zmrRequest.getSig(), zmrRequest.getParam(), zmrRequest.getToken());
    }

    /**
    * 组装请求体
    * @param param
    * @param action
    * @return
    */
    public static ZmrRequest zmrRequestData(Map param, String action) {
        ZmrRequest zmrRequest = new ZmrRequest();
        zmrRequest.setAction(action);
        param.put("timestamp", String.valueOf(System.currentTimeMillis()));
        param.put("version", AppUtils.getVersion(MyApplication.getContext()));
        // This is a plain Gson with HTML escaping on, unlike the post variants.
        Gson gson = new Gson();
        String params = gson.toJson(param);
        String sig = Md5utils.buildOrderParamMap(param);
        zmrRequest.setParam(params);
        zmrRequest.setSig(sig);
        String token = SPUtils.getInstance().getString("token", null);
        zmrRequest.setToken(token);
        zmrRequest.setM(M_API);
        Log.e("TAG", "zmrRequest== " + zmrRequest);
        return zmrRequest;
    }

    /**
     * 请求体
     * @param param
     * @param action
     * @param m
     * @return
     */
    public static ZmrRequest zmrRequestData(Map param, String action, String m) {
        // Same as the two-argument version, but with a caller-chosen m such as M_WALLET.
        ZmrRequest zmrRequest = new ZmrRequest();
        zmrRequest.setAction(action);
        param.put("timestamp", String.valueOf(System.currentTimeMillis()));
        param.put("version", AppUtils.getVersion(MyApplication.getContext()));
        Gson gson = new Gson();
        String params = gson.toJson(param);
        String sig = Md5utils.buildOrderParamMap(param);
        zmrRequest.setParam(params);
        zmrRequest.setSig(sig);
        String token = SPUtils.getInstance().getString("token", null);
        zmrRequest.setToken(token);
        zmrRequest.setM(m);
        Log.e("TAG", "zmrRequest== " + zmrRequest);
        return zmrRequest;
    }
}
