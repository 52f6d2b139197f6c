/*
 * Declares one screen's view and presenter: the presenter's getZmrInfo takes six String arguments,
 * and the view's getZmrInfoSuccess receives a SnSortDetailBean with an action string.
 */
package com.dalrodex.zmrapp.contract;

import com.dalrodex.zmrapp.base.BaseView;
import com.dalrodex.zmrapp.entity.SnSortDetailBean;

public interface ISnSortDetailsActivityContract {

  interface IPoetryView extends BaseView {

    void getZmrInfoSuccess(SnSortDetailBean data, String action);
  }

  interface IPoetryPresenter {

    /**
     * Same six-String order as ISortRecordActivityContract.
     */
    void getZmrInfo(String app_id, String action, String m, String sig, String param,
        String token);
  }
}
