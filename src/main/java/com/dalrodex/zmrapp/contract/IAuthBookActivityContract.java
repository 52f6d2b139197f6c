package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

import okhttp3.MultipartBody;

public interface IAuthBookActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * Six Strings in fixed order; swapped arguments still compile.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);
        /**
         * Same arguments as getZmrInfo, followed by one multipart part.
         */
        void getZmrInfo2(String userId, String userToken, String terCode, String productId, String platform, String activityId, MultipartBody.Part sFileList);
    }
}
