/*
 * Declares a view that receives a MyRepertoryListBean and the action String, and a presenter
 * getZmrInfo that takes six ordered Strings.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.MyRepertoryListBean;

public interface IMyRepertoryActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(MyRepertoryListBean mMyRepertoryListBean, String action);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }

}
