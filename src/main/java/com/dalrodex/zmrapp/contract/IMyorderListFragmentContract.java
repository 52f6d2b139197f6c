/*
 * Declares a view with two callbacks, one for a MyOrderListBean and one for a GoodsDetailsBean,
 * each paired with the action String. The presenter has two requests, getZmrInfo and
 * getCheckorder, and both take the same six Strings.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.entity.MyOrderListBean;

public interface IMyorderListFragmentContract {
    interface IMessageActivityView extends BaseView {
        void getZmrInfoSuccess(MyOrderListBean mMyOrderListBean, String action);

        void getGoodsDetails(GoodsDetailsBean mGoodsDetailsBean, String action);
    }

    interface IPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig, String param, String token);

        /**
         * Its parameter list is the same as getZmrInfo's, so the two calls differ only in name.
         */
        void getCheckorder(String app_id, String action, String m, String sig, String param, String token);

    }

}
