package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.AddressBean;

public interface IAddAddressActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(AddressBean mAddressBean, String action);
    }

    interface IPoetryPresenter {
        /**
         * The last String is named token here; all six are Strings, so order matters.
         */
        void getZmrInfo(String app_id, String action, String m, String sig,String param,String token);
    }
}
