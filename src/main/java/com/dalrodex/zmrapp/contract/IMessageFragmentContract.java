/*
 * Repeats the shape of the message activity contract, with the same inner interface names nested
 * under this separate outer interface. The view takes a RespBean, and the model returns a Flowable
 * of it.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

import io.reactivex.Flowable;

public interface IMessageFragmentContract {
    interface IMessageActivityView extends BaseView {
        void getZmrInfoSuccess(RespBean mRespBean, String action);
    }

    interface IMessageActivityPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig, String param, String token);

    }

    interface IMessageActivityModel {
        Flowable<RespBean> getZmrInfo(String app_id, String action, String m, String sig, String param, String token);
    }
}
