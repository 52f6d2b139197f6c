package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

public interface IServiceCenterActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * Six Strings in fixed order; the compiler cannot catch swapped arguments.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);
    }

}
