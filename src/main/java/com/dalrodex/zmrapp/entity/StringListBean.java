/*
 * Wraps a single CommonListInfoBean on top of BaseBean; the field named list holds one object, not
 * a collection.
 */
package com.dalrodex.zmrapp.entity;

public class StringListBean  extends BaseBean {

    private CommonListInfoBean list;

    public CommonListInfoBean getList() {
        return list;
    }

    public void setList(CommonListInfoBean list) {
        this.list = list;
    }
}
