/*
 * Mutable option row with payWay, payWayName and payWayDesc strings and a check flag, all of them
 * settable.
 */
package com.dalrodex.zmrapp.entity;

public class PayWayBean {

    private String payWay;
    private String payWayDesc;
    private String payWayName;
    /**
     * check starts false. setCheck on one bean does not clear the others, so the caller must
     * enforce a single choice.
     */
    private boolean check;

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPayWayDesc() {
        return payWayDesc;
    }

    public void setPayWayDesc(String payWayDesc) {
        this.payWayDesc = payWayDesc;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
