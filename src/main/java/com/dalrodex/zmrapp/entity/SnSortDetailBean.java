/*
 * Read-only detail record of one sort entry: account, contact and receiver data, a type and a
 * count, with getters only.
 */
package com.dalrodex.zmrapp.entity;

public class SnSortDetailBean extends BaseBean {

    private String account;
    private String address;
    private String boss_name;
    private String connect_phone;
    /**
     * num is the only non-String field; as an int it reads 0 rather than null when never set, so
     * an absent count and a zero count look the same.
     */
    private int num;
    private String receiver;
    private String repetory;
    private String true_name;
    private String type;

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getBoss_name() {
        return boss_name;
    }

    public String getConnect_phone() {
        return connect_phone;
    }

    public int getNum() {
        return num;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getRepetory() {
        return repetory;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getType() {
        return type;
    }
}
