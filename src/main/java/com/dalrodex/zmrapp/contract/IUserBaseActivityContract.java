package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.RespBean;

public interface IUserBaseActivityContract {

  interface IPoetryView extends BaseView {

    void  getZmrInfoSuccess(RespBean data, String action);
  }

  interface IPoetryPresenter {

    /**
     * All six fields, including sig and token, travel as Strings in this order.
     */
    void getZmrInfo(String app_id, String action, String m,String sig, String param, String token);
  }
}
