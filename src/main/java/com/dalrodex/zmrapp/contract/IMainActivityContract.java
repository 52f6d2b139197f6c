/*
 * Declares the view, presenter and model for the main screen. The view receives a RespBean with
 * the action String, and the presenter and model declare matching six-String requests.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

import io.reactivex.Flowable;

public interface IMainActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String action);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }

    /**
     * The model returns a Flowable of RespBean for the six-String request.
     */
    interface IPoetryModel {
        Flowable<RespBean> getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }
}
