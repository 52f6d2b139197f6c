package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

import io.reactivex.Flowable;

public interface IMessageActivityContract {
    /**
     * The nested names here match IMessageFragmentContract; qualify them with the outer interface.
     */
    interface IMessageActivityView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String content);
    }

    interface IMessageActivityPresenter {
        void getZmrInfo(String userId, String userToken, String terCode, String productId, String platform, String activityId);

    }

    interface IMessageActivityModel {
        /**
         * Returns a Flowable of RespBean instead of calling back a view.
         */
        Flowable<RespBean> getZmrInfo(String userId, String userToken, String terCode, String productId, String platform, String activityId);
    }
}
