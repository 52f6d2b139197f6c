/*
 * Declares a view callback that takes a RespBean and an action String, and a presenter request
 * that takes six String arguments.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

public interface IBankListActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String action);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }
}
