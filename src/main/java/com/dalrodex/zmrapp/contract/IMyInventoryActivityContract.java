/*
 * Declares a view that receives a RepertoryInfoBean with the action String, and a presenter
 * request that takes six Strings in a fixed order.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RepertoryInfoBean;

public interface IMyInventoryActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RepertoryInfoBean mRepertoryInfoBean, String action);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }

}
