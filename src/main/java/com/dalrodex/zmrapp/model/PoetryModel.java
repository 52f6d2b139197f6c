/*
 * Singleton model implementing the main-activity contract; getZmrInfo forwards its six strings
 * unchanged to the ApiService that RetrofitManager supplies on each call, and the holder class
 * creates the shared instance lazily and thread-safely.
 */
package com.dalrodex.zmrapp.model;

import com.dalrodex.zmrapp.contract.IMainActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.iApiService.ApiService;
import com.dalrodex.zmrapp.util.RetrofitManager;

import io.reactivex.Flowable;

public class PoetryModel implements IMainActivityContract.IPoetryModel{
    private PoetryModel() {
    }

    public static PoetryModel getInstance() {
        return PoetryModel.Inner.instance;
    }

    @Override
    public Flowable<RespBean> getZmrInfo(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getZmrInfo(app_id, action, m, sig, data, token);
    }

    private static class Inner{
        private static final PoetryModel instance = new PoetryModel();
    }
}
