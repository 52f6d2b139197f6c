package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.EquipmentBean;

public interface IMyProfitFragmentContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(EquipmentBean mEquipmentBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * Six Strings in fixed order; the view receives an EquipmentBean.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);

    }

}
