package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.EquipmentBean;

public interface IEquipmentProcureFragmentContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(EquipmentBean mEquipmentBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * Same shape as the activity contract; both views receive an EquipmentBean.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId, String platform, String activityId);
    }

}
