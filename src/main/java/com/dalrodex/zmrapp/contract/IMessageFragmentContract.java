package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

import io.reactivex.Flowable;

public interface IMessageFragmentContract {
    /**
     * Same nested names as IMessageActivityContract; qualify them with the outer interface.
     */
    interface IMessageActivityView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String content);
    }

    interface IMessageActivityPresenter {
        void getZmrInfo(String userId, String userToken, String terCode, String productId, String platform, String activityId);

    }

    interface IMessageActivityModel {
        /**
         * The model returns a Flowable from the same six Strings.
         */
        Flowable<RespBean> getZmrInfo(String userId, String userToken, String terCode, String productId, String platform, String activityId);
    }
}
