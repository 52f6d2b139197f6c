package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.SortRecordBean;

public interface ISortRecordActivityContract {

  interface IPoetryView extends BaseView {

    void getEquipmentInfo(SortRecordBean data, String msg);
  }

  interface IPoetryPresenter {

    /**
     * Takes position before page, the same order as ISnSortDetailsActivityContract.
     */
    void getZmrInfo(String search, String sn, String startTime, String endTime, String position,
        String page);
  }
}
