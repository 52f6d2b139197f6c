package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RepertoryDetailBean;

public interface IRepertoryDetailActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RepertoryDetailBean mRepertoryDetailBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * Six Strings in fixed order; the view receives a RepertoryDetailBean.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);
    }

}
