/*
 * Singleton model for the login contract: getZmrInfo asks RetrofitManager for an ApiService on
 * every call and returns that service's cold Flowable of RespBean, sending nothing until
 * subscribed.
 */
package com.dalrodex.zmrapp.model;

import com.dalrodex.zmrapp.contract.ILoginActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.iApiService.ApiService;
import com.dalrodex.zmrapp.util.RetrofitManager;

import io.reactivex.Flowable;

public class LoginModel implements ILoginActivityContract.IPoetryModel {

    private LoginModel() {
    }

    public static LoginModel getInstance() {
        return Inner.instance;
    }

    @Override
    public Flowable<RespBean> getZmrInfo(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getZmrInfo(app_id, action, m, sig, data, token);
    }

    /**
     * The JVM initialises this holder, and so builds the instance, only on the first getInstance
     * call, and it does so thread-safely without locks.
     */
    private static class Inner{
        private static final LoginModel instance = new LoginModel();
    }
}
