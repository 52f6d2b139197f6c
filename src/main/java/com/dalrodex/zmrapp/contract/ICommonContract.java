package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;

import okhttp3.MultipartBody;

public interface ICommonContract {
    interface IPoetryView extends BaseView {
        /**
         * Delivers two raw Strings, sign and content, with no bean.
         */
        void getCommonInfo(String sign, String content);
    }

    interface IPoetryPresenter {
        /**
         * The first parameter is named value1; all six are Strings in fixed order.
         */
        void getZmrInfo(String value1, String userToken, String terCode, String productId,String platform,String activityId);
        void getZmrUploadPic(String value1, String userToken, String terCode, String productId, String platform, String activityId, MultipartBody.Part sFileList);

    }
}
