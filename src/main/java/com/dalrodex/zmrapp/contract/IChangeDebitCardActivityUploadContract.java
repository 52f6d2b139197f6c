/*
 * Declares a view that takes a RespBean with the action String. The presenter has a six-String
 * request and a variant that adds a single multipart file part after those Strings.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

import okhttp3.MultipartBody;

public interface IChangeDebitCardActivityUploadContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String action);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
        /**
         * The argument order is the same as in getZmrInfo, with the file part added as the seventh
         * parameter.
         */
        void getZmrInfo2(String app_id, String action, String m, String sig, String param, String token, MultipartBody.Part file);
    }
}
