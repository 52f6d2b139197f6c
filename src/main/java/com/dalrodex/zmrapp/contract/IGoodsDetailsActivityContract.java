package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;

public interface IGoodsDetailsActivityContract {
    interface IPoetryView extends BaseView {
        void getGoodsDetails(GoodsDetailsBean mGoodsDetailsBean, String content);
    }

    interface IPoetryPresenter {
        /**
         * The last String is goodsid; the view gets a GoodsDetailsBean and content.
         */
        void getZmrInfo(String userId, String userToken, String terCode, String productId,String platform,String goodsid);
    }

}
