/*
 * Reply bean with account strings, two CommonListInfoBean lists (app and banner), and a group list
 * of CardIndexListInfoBean. Each item in group may hold children of its own type in array, so the
 * data forms a tree with no fixed depth.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class CardIndexBean extends BaseBean {

    private String account;
    private List<CommonListInfoBean> app;
    private List<CommonListInfoBean> banner;
    private String card_id;
    private List<CardIndexBean.CardIndexListInfoBean> group;
    private String share_code;
    private String true_name;

    public String getAccount() {
        return account;
    }

    public List<CommonListInfoBean> getApp() {
        return app;
    }

    public List<CommonListInfoBean> getBanner() {
        return banner;
    }

    public String getCard_id() {
        return card_id;
    }

    public List<CardIndexBean.CardIndexListInfoBean> getGroup() {
        return group;
    }

    public String getShare_code() {
        return share_code;
    }

    public String getTrue_name() {
        return true_name;
    }

    public static class CardIndexListInfoBean implements Serializable {

        private String account;
        /**
         * array holds items of this same type. Code that walks the tree must recurse and handle a
         * null array at every level, and serialization follows the same path down.
         */
        private List<CardIndexBean.CardIndexListInfoBean> array;
        private String bonus;
        private String card_id;
        private String channel;
        private String desc;
        private String flag;
        private String id;
        private String logo;
        private String name;
        private String qrcode;
        private String share_code;
        private String share_img;
        private String short_desc;
        /**
         * tag and array are the only lists on an item. Every other item field is a String,
         * including bonus and flag.
         */
        private List<String> tag;
        private String title;
        private String true_name;

        public String getAccount() {
            return account;
        }

        /**
         * On an item, only account, card_id, share_code and true_name have setters, and these are
         * the same four names the top-level bean carries. All other item fields can only be read.
         */
        public void setAccount(String account) {
            this.account = account;
        }

        public List<CardIndexBean.CardIndexListInfoBean> getArray() {
            return array;
        }

        public String getBonus() {
            return bonus;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getChannel() {
            return channel;
        }

        public String getDesc() {
            return desc;
        }

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getShare_code() {
            return share_code;
        }

        public void setShare_code(String share_code) {
            this.share_code = share_code;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getShort_desc() {
            return short_desc;
        }

        /**
         * Returns the stored list, not a copy, so changes made through it alter this item.
         */
        public List<String> getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }
}
