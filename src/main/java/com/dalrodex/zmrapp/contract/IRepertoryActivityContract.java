package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RepertoryListBean;

public interface IRepertoryActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RepertoryListBean mRepertoryListBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * Six Strings in fixed order; the view receives a RepertoryListBean.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);
    }

}
