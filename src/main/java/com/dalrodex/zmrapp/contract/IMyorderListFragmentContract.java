package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.entity.MyOrderListBean;

public interface IMyorderListFragmentContract {
    interface IMessageActivityView extends BaseView {
        /**
         * This view carries two callbacks with different bean types, MyOrderListBean and
         * GoodsDetailsBean.
         */
        void getZmrInfoSuccess(MyOrderListBean mMyOrderListBean, String content);

        void getGoodsDetails(GoodsDetailsBean value1, String value2);
    }

    interface IPresenter {
        void getZmrInfo(String userId, String userToken, String terCode, String productId, String platform, String activityId);

        /**
         * Same six-String shape as getZmrInfo; keep the argument order.
         */
        void getCheckorder(String userId, String userToken, String terCode, String productId, String platform, String activityId);

    }

}
