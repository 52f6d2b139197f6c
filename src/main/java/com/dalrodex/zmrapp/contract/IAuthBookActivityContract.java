/*
 * Declares a view callback that takes a RespBean and the action String. The presenter has a
 * six-String request and a second request that appends one multipart file part.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

import okhttp3.MultipartBody;

public interface IAuthBookActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String action);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
        /**
         * The six Strings come in the same order as in getZmrInfo, and the file part comes last.
         */
        void getZmrInfo2(String app_id, String action, String m, String sig, String param, String token, MultipartBody.Part file);
    }
}
