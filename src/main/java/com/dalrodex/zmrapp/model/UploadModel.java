/*
 * Singleton model for the upload contract that forwards both a form-encoded and a multipart
 * request to the ApiService obtained from RetrofitManager on each call, returning its Flowable of
 * RespBean; a lazily initialised holder class creates the shared instance.
 */
package com.dalrodex.zmrapp.model;

import com.dalrodex.zmrapp.contract.IActivityUploadContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.iApiService.ApiService;
import com.dalrodex.zmrapp.util.RetrofitManager;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

public class UploadModel implements IActivityUploadContract.IPoetryModel{
    private UploadModel() {
    }

    public static UploadModel getInstance() {
        return UploadModel.Inner.instance;
    }

    @Override
    public Flowable<RespBean> getZmrInfo(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getZmrInfo(app_id, action, m, sig, data, token);
    }

    /**
     * Sends the text fields plus the given file part as multipart, and the reply is parsed into
     * the same RespBean type as getZmrInfo, so callers can handle both results alike.
     */
    @Override
    public Flowable<RespBean> getZmrInfo2(String app_id, String action, String m, String sig, String data, String token, MultipartBody.Part file) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getZmrInfo2(app_id, action, m, sig, data, token, file);
    }

    private static class Inner{
        private static final UploadModel instance = new UploadModel();
    }
}
