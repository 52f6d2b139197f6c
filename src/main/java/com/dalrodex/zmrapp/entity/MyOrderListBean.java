/*
 * Wraps a list of order rows on top of BaseBean. getList returns the field itself, so it is null
 * when nothing was set and shared with the caller otherwise.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class MyOrderListBean extends BaseBean {

    private List<MyOrderListBean.ListBean> list;

    public List<MyOrderListBean.ListBean> getList() {
        return list;
    }

    /**
     * One order row in which every field is a String: ids, codes, titles, ymd, status and several
     * amount fields side by side.
     */
    public static class ListBean implements Serializable {

        private String confirm_code;
        private String icon;
        private String id;
        private String item_title;
        /**
         * money, money2, unit_price, points, wallet, wallet2 and zfb2 are separate text amounts
         * that the bean does not total or relate. Any sum must parse each one and handle null or
         * empty values.
         */
        private String money;
        private String money2;
        private String num;
        /**
         * pay_type and status are text codes; compare them with equals.
         */
        private String pay_type;
        private String points;
        private String repertory;
        private String status;
        private String title;
        private String unit_price;
        private String wallet;
        private String wallet2;
        private String ymd;
        private String zfb2;

        public String getConfirm_code() {
            return confirm_code;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getItem_title() {
            return item_title;
        }

        public String getMoney() {
            return money;
        }

        public String getMoney2() {
            return money2;
        }

        public String getNum() {
            return num;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPoints() {
            return points;
        }

        public String getRepertory() {
            return repertory;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getWallet() {
            return wallet;
        }

        public String getWallet2() {
            return wallet2;
        }

        public String getYmd() {
            return ymd;
        }

        public String getZfb2() {
            return zfb2;
        }
    }
}
