package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;

public interface IChoiceWarehouseActivityContract {
    interface IPoetryView extends BaseView {
        void getGoodsDetails(GoodsDetailsBean mGoodsDetailsBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * The last String is goodsid; the view receives a GoodsDetailsBean.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId, String platform, String goodsid);
    }

}
