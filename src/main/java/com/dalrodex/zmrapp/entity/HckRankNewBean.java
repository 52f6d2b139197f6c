/*
 * Extends CommonListBean with a me field holding CommonListInfoBean entries; unset, it stays null.
 */
package com.dalrodex.zmrapp.entity;

import java.util.List;

public class HckRankNewBean extends CommonListBean {

    private List<CommonListInfoBean> me;

    public List<CommonListInfoBean> getMe() {
        return me;
    }

    public void setMe(List<CommonListInfoBean> me) {
        this.me = me;
    }


}
