package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.SnListBean;

public interface ISnActivityContract {

  interface IPoetryView extends BaseView {

    void getZmrInfoSuccess(SnListBean data, String action);
  }

  interface IPoetryPresenter {

    /**
     * Every field, including sig and token, is passed as a String.
     */
    void getZmrInfo(String app_id, String action, String m, String sig,
        String param, String token);
  }
}
