package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

public interface IUserBaseActivityContract {

  interface IPoetryView extends BaseView {

    void  getZmrInfoSuccess(RespBean data, String msg);
  }

  interface IPoetryPresenter {

    /**
     * All six filters, including time and deviceId, travel as Strings in this order.
     */
    void getZmrInfo(String nowUserId, String allUserId, String areaId,String time, String position, String deviceId);
  }
}
