package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

public interface IActivityUploadContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * All six arguments are Strings, so a swapped order still compiles unnoticed.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);
        /**
         * Adds one MultipartBody.Part after the six Strings; sFileList carries a single part.
         */
        void getZmrInfo2(String userId, String userToken, String terCode, String productId, String platform, String activityId, MultipartBody.Part sFileList);
    }

    interface IPoetryModel {
        /**
         * The model side returns a Flowable rather than reporting through a view.
         */
        Flowable<RespBean> getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);
        Flowable<RespBean> getZmrInfo2(String userId, String userToken, String terCode, String productId, String platform, String activityId, MultipartBody.Part sFileList);
    }
}
