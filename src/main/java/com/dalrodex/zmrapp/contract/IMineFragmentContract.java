package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.entity.RespMineBean;

/**
 * Declares a view with two callbacks: one receives a RespMineBean and the other a RespBean, each
 * with the action String. The presenter has two requests that share the same six-String signature.
 */
public interface IMineFragmentContract {
    interface IView extends BaseView {
        void getZmrInfoSuccess(RespMineBean mRespMineBean, String action);
        void getZmrUserInfo(RespBean respBean, String action);

    }

    interface IPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
        /**
         * Its name is the same as the view's getZmrUserInfo callback, which receives a RespBean.
         */
        void getZmrUserInfo(String app_id, String action, String m, String sig,String param,String token);

    }

}
