package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

public interface IChangeLoginPwdActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * Void; the view's callback takes a RespBean and a String named content.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);
    }
}
