/*
 * Tree node with code, id and name plus two child lists, child and list, both of PcaBean, so nodes
 * nest to any depth.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class PcaBean implements Serializable {

    private List<PcaBean> child;
    private String code;
    private String id;
    private List<PcaBean> list;
    private String name;
    /**
     * myChecked starts false and is the only settable field.
     */
    private boolean myChecked;

    public List<PcaBean> getChild() {
        return child;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public List<PcaBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public boolean isMyChecked() {
        return myChecked;
    }

    public void setMyChecked(boolean myChecked) {
        this.myChecked = myChecked;
    }

    /**
     * Returns name, the same value as getName.
     */
    public String getPickerViewText() {
        return name;
    }
}
