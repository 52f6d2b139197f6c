package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

import okhttp3.MultipartBody;

public interface IChangeDebitCardActivityUploadContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * Six Strings in fixed order; swapped arguments compile without error.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);
        /**
         * Takes a single MultipartBody.Part after the same six Strings.
         */
        void getZmrInfo2(String userId, String userToken, String terCode, String productId, String platform, String activityId, MultipartBody.Part sFileList);
    }
}
