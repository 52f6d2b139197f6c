package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;

import okhttp3.MultipartBody;

public interface ICommonContract {
    interface IPoetryView extends BaseView {
        /**
         * Delivers two raw Strings, response and action, with no bean.
         */
        void getCommonInfo(String response, String action);
    }

    interface IPoetryPresenter {
        /**
         * The first parameter is named app_id; all six are Strings in fixed order.
         */
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
        void getZmrUploadPic(String app_id, String action, String m, String sig, String param, String token, MultipartBody.Part file);

    }
}
