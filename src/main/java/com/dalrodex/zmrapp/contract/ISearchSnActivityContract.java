package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.MachineBindBean;

public interface ISearchSnActivityContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(MachineBindBean mMachineBindBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * Six Strings in fixed order; the view receives a MachineBindBean.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);
    }

}
