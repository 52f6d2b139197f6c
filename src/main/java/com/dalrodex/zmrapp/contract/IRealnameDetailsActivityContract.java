package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

public interface IRealnameDetailsActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String action);
    }

    interface IPoetryPresenter {
        /**
         * Void; the view's callback takes a RespBean and an action String.
         */
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }
}
