package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.MachineBindBean;

public interface IMachinesBindListActivityContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(MachineBindBean mMachineBindBean, String action);
    }

    interface IPoetryPresenter {
        /**
         * The fourth String is sig, as in the other contracts.
         */
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }

}
