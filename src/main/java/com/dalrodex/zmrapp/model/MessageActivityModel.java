/*
 * Singleton model for the main-activity contract that behaves exactly like PoetryModel: each
 * getZmrInfo call obtains an ApiService from RetrofitManager and returns its cold Flowable of
 * RespBean unchanged.
 */
package com.dalrodex.zmrapp.model;

import com.dalrodex.zmrapp.contract.IMainActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.iApiService.ApiService;
import com.dalrodex.zmrapp.util.RetrofitManager;

import io.reactivex.Flowable;

public class MessageActivityModel implements IMainActivityContract.IPoetryModel{
    private MessageActivityModel() {
    }

    public static MessageActivityModel getInstance() {
        return MessageActivityModel.Inner.instance;
    }

    @Override
    public Flowable<RespBean> getZmrInfo(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getZmrInfo(app_id, action, m, sig, data, token);
    }

    /**
     * Lazy, thread-safe holder: class initialisation on first getInstance creates the one shared
     * instance without explicit locking.
     */
    private static class Inner{
        private static final MessageActivityModel instance = new MessageActivityModel();
    }
}
