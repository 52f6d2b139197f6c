package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

public interface IChangeLoginPwdActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String action);
    }

    interface IPoetryPresenter {
        /**
         * Void; the view's callback takes a RespBean and a String named action.
         */
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }
}
