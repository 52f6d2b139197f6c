/*
 * Declares a view that receives a RepertoryListBean with the action String, and a presenter
 * getZmrInfo that takes six Strings in order.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RepertoryListBean;

public interface IRepertoryActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RepertoryListBean mRepertoryListBean, String action);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }

}
