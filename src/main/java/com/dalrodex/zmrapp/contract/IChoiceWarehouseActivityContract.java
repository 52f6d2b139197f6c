/*
 * Declares the view callback getGoodsDetails and a six-String presenter request. This shape
 * matches the buy-machine and goods-details contracts, not the getZmrInfoSuccess ones.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;

public interface IChoiceWarehouseActivityContract {
    interface IPoetryView extends BaseView {
        void getGoodsDetails(GoodsDetailsBean mGoodsDetailsBean, String action);
    }

    interface IPoetryPresenter {
        /**
         * The last String is token; the view receives a GoodsDetailsBean.
         */
        void getZmrInfo(String app_id, String action, String m, String sig, String param, String token);
    }

}
