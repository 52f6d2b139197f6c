package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.SnSortDetailBean;

public interface ISnSortDetailsActivityContract {

  interface IPoetryView extends BaseView {

    void getZmrInfoSuccess(SnSortDetailBean data, String msg);
  }

  interface IPoetryPresenter {

    /**
     * Position comes before page here, the same order as ISortRecordActivityContract.
     */
    void getZmrInfo(String search, String sn, String startTime, String endTime, String position,
        String page);
  }
}
