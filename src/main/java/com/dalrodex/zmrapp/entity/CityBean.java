/*
 * City entry with code, id, name and two separate CountyBean lists, child and list. It implements
 * Serializable directly instead of extending BaseBean, so it has no code or msg.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {

    private List<CountyBean> child;
    private String code;
    private String id;
    private List<CountyBean> list;
    private String name;

    public List<CountyBean> getChild() {
        return child;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public List<CountyBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same name field as getName.
     */
    public String getPickerViewText() {
        return name;
    }
}
