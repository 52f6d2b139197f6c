/*
 * Extends CommonListBean with three CommonBean slots, me, compare and current, each read and
 * written through a plain getter and setter with no checks; unset slots stay null.
 */
package com.dalrodex.zmrapp.entity;

public class CommonListDataBean  extends CommonListBean{

    private CommonBean me;
    private CommonBean compare;
    private CommonBean current;

    public CommonBean getMe() {
        return me;
    }

    public void setMe(CommonBean me) {
        this.me = me;
    }

    public CommonBean getCompare() {
        return compare;
    }

    public void setCompare(CommonBean compare) {
        this.compare = compare;
    }

    public CommonBean getCurrent() {
        return current;
    }

    public void setCurrent(CommonBean current) {
        this.current = current;
    }

}
