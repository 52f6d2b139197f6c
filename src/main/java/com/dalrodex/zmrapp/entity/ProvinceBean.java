/*
 * Holds code and name with two separate CityBean lists, child and list. getPickerViewText returns
 * name, the same value as getName.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable {

    /**
     * Both lists are null until set.
     */
    private List<CityBean> child;
    private String code;
    private List<CityBean> list;
    private String name;

    public List<CityBean> getChild() {
        return child;
    }

    public String getCode() {
        return code;
    }

    public List<CityBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getPickerViewText() {
        return name;
    }
}
