package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.SortRecordBean;

public interface IMachinesManageActivityContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(SortRecordBean mSortRecordBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * Six Strings in fixed order; the view receives a SortRecordBean.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String activityId);
    }

}
