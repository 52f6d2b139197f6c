/*
 * Declares a view that receives an EquipmentBean through getEquipmentInfo with the action String,
 * and a presenter request that takes six Strings.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.EquipmentBean;

public interface IEquipmentProcureActivityContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(EquipmentBean mEquipmentBean, String action);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }

}
