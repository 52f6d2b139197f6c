/*
 * Declares a view that receives a RepertoryDetailBean and the action String, and a presenter
 * request that takes six ordered Strings.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RepertoryDetailBean;

public interface IRepertoryDetailActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RepertoryDetailBean mRepertoryDetailBean, String action);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }

}
