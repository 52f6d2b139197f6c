/*
 * Holds two lists of CommonListInfoBean rows and a tag list; getters return the stored lists
 * uncopied, or null when never assigned.
 */
package com.dalrodex.zmrapp.entity;

import java.util.List;

public class CommonListBean extends BaseBean {

    private List<CommonListInfoBean> list;
    private List<CommonListInfoBean> list1;
    private List<String> tags;

    public List<CommonListInfoBean> getList() {
        return list;
    }

    public List<CommonListInfoBean> getList1() {
        return list1;
    }

    public List<String> getTags() {
        return tags;
    }
}
