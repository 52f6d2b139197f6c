package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.ChoiceSnBean;

public interface IChoiceBoxActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(ChoiceSnBean mChoiceSnBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * The last String is wareId; the view callback carries a ChoiceSnBean.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String wareId);
    }
}
