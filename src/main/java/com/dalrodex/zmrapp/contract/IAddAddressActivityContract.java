package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.AddressBean;

public interface IAddAddressActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(AddressBean mArticleListBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * The last String is named articleId here; all six are Strings, so order matters.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String articleId);
    }
}
