/*
 * Groups profit data on top of BaseBean. It holds top-level strings, three CommonListInfoBean
 * lists (channel, wallet and wallet2) and three ListBean blocks.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class MyProfitBean extends BaseBean {

    /**
     * all_money and money are text and are not summed from the lists.
     */
    private String all_money;
    private String auth;
    private List<CommonListInfoBean> channel;
    private String file_url;
    private String info;
    /**
     * list, list2 and list3 share the ListBean type but are separate objects, and any of them may
     * be null.
     */
    private MyProfitBean.ListBean list;
    private MyProfitBean.ListBean list2;
    private MyProfitBean.ListBean list3;
    private String money;
    private List<CommonListInfoBean> wallet;
    private List<CommonListInfoBean> wallet2;

    public String getAll_money() {
        return all_money;
    }

    public String getAuth() {
        return auth;
    }

    public List<CommonListInfoBean> getChannel() {
        return channel;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getInfo() {
        return info;
    }

    public MyProfitBean.ListBean getList() {
        return list;
    }

    public MyProfitBean.ListBean getList2() {
        return list2;
    }

    public MyProfitBean.ListBean getList3() {
        return list3;
    }

    public String getMoney() {
        return money;
    }

    public List<CommonListInfoBean> getWallet() {
        return wallet;
    }

    public List<CommonListInfoBean> getWallet2() {
        return wallet2;
    }

    /**
     * Each block holds two CommonListInfoBean lists, array and list, kept apart. Neither is
     * derived from the other and either may be null.
     */
    public static class ListBean implements Serializable {

        private List<CommonListInfoBean> array;
        private List<CommonListInfoBean> list;

        public List<CommonListInfoBean> getArray() {
            return array;
        }

        public List<CommonListInfoBean> getList() {
            return list;
        }
    }
}
