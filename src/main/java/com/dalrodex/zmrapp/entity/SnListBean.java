/*
 * Groups SNs under one parent box for expandable display; unlike its sibling beans it has setters,
 * so the list, parent box and unfold flag can be changed after loading.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class SnListBean extends BaseBean {

    private List<SnListBean.ListBean> list;
    private String parentbox;
    /**
     * Defaults to false, so a new group starts collapsed until setUnfold(true) is called.
     */
    private boolean unfold;

    public List<SnListBean.ListBean> getList() {
        return list;
    }

    public void setList(List<SnListBean.ListBean> list) {
        this.list = list;
    }

    public String getParentbox() {
        return parentbox;
    }

    public void setParentbox(String parentbox) {
        this.parentbox = parentbox;
    }

    public boolean isUnfold() {
        return unfold;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }

    /**
     * One SN and the box it sits in; Serializable, so instances can travel in an Intent or Bundle.
     */
    public static class ListBean implements Serializable {

        private String box;
        private String sn;

        public String getBox() {
            return box;
        }

        public String getSn() {
            return sn;
        }
    }
}
