package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

import io.reactivex.Flowable;

public interface ILoginActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * Void; the view's getZmrInfoSuccess is the declared result path.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);

    }

    interface IPoetryModel {
        /**
         * The model returns a Flowable of RespBean from the same six Strings.
         */
        Flowable<RespBean> getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);
    }
}
