package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.ChoiceSnBean;

public interface IChoiceBoxActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(ChoiceSnBean mChoiceSnBean, String action);
    }

    interface IPoetryPresenter {
        /**
         * The last String is token; the view callback carries a ChoiceSnBean.
         */
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }
}
