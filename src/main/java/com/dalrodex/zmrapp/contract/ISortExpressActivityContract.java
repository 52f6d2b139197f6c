package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.SnSortDetailBean;

public interface ISortExpressActivityContract {

  interface IPoetryView extends BaseView {

    void getZmrInfoSuccess(SnSortDetailBean data, String msg);
  }

  interface IPoetryPresenter {

    /**
     * Page comes before position here, the reverse of the sort detail and record contracts.
     */
    void getZmrInfo(String search, String sn, String startTime, String endTime, String page,String position);
  }
}
