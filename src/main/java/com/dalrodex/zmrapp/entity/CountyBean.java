/*
 * Holds code, id and name strings; the one-argument constructor sets only name and leaves code and
 * id null.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;

public class CountyBean implements Serializable {

    private String code;
    private String id;
    private String name;

    public CountyBean() {
    }

    public CountyBean(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Gives the same value as getName.
     */
    public String getPickerViewText() {
        return name;
    }
}
