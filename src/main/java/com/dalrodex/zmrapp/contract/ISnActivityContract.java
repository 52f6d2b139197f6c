package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.SnListBean;

public interface ISnActivityContract {

  interface IPoetryView extends BaseView {

    void getZmrInfoSuccess(SnListBean data, String msg);
  }

  interface IPoetryPresenter {

    /**
     * Every filter, including both times and sortId, is passed as a String.
     */
    void getZmrInfo(String sn, String userId, String type, String startTime,
        String endTime, String sortId);
  }
}
