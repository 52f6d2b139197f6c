package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.entity.RespMineBean;

public interface IMineFragmentContract {
    interface IView extends BaseView {
        /**
         * Two callbacks: this one carries a RespMineBean, getZmrUserInfo a plain RespBean.
         */
        void getZmrInfoSuccess(RespMineBean mRespMineBean, String content);
        void getZmrUserInfo(RespBean respBean, String content);

    }

    interface IPresenter {
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);
        /**
         * Same six Strings as getZmrInfo; the view has a same-named method taking a RespBean.
         */
        void getZmrUserInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);

    }

}
