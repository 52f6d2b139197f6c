package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.MachineBindBean;

public interface IMachinesBindListActivityContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(MachineBindBean mMachineBindBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * The fourth String is boxSN here, where other contracts have productId.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String boxSN,String platform,String activityId);
    }

}
