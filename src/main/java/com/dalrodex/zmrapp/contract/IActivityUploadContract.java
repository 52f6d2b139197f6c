/*
 * Declares the view, presenter and model interfaces for one upload screen. The presenter and the
 * model each take six Strings, and their second method also takes one multipart file part. The
 * model returns each request as a Flowable of RespBean, and the view receives a RespBean with the
 * action String.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

public interface IActivityUploadContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String action);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
        /**
         * Adds one MultipartBody.Part after the six Strings; file carries a single part.
         */
        void getZmrInfo2(String app_id, String action, String m, String sig, String param, String token, MultipartBody.Part file);
    }

    interface IPoetryModel {
        /**
         * The parameter order is the same as the presenter's getZmrInfo, so the presenter can pass
         * its arguments straight through.
         */
        Flowable<RespBean> getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
        Flowable<RespBean> getZmrInfo2(String app_id, String action, String m, String sig, String param, String token, MultipartBody.Part file);
    }
}
