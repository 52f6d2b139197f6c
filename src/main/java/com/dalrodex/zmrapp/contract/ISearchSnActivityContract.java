/*
 * Declares a view that receives a MachineBindBean through getEquipmentInfo with the action String,
 * and a presenter request that takes six Strings.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.MachineBindBean;

public interface ISearchSnActivityContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(MachineBindBean mMachineBindBean, String action);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }

}
