/*
 * Uses the inner names IMessageActivityView and IMessageActivityPresenter for a view that receives
 * a RepertorySortBean with the action String, and for a six-String request.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RepertorySortBean;

public interface IRepertorySortFragmentContract {
    interface IMessageActivityView extends BaseView {
        void getZmrInfoSuccess(RepertorySortBean mRepertorySortBean, String action);
    }

    interface IMessageActivityPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig, String param, String token);

    }

}
