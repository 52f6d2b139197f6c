/*
 * Declares a view that receives a SortRecordBean and an action string through getEquipmentInfo,
 * and a presenter whose getZmrInfo takes six String arguments.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.SortRecordBean;

public interface ISortRecordActivityContract {

  interface IPoetryView extends BaseView {

    void getEquipmentInfo(SortRecordBean data, String action);
  }

  interface IPoetryPresenter {

    /**
     * Same six-String order as ISnSortDetailsActivityContract.
     */
    void getZmrInfo(String app_id, String action, String m, String sig, String param,
        String token);
  }
}
