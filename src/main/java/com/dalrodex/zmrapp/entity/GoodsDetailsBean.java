/*
 * Carries one goods record on top of BaseBean. detail holds the item's text, image and price
 * fields, and repertory lists RepertoryBean entries. order_id, pay_url and status sit beside them
 * at the top level. No field has a setter, so the class only exposes what was written into its
 * private fields.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailsBean extends BaseBean {

    private GoodsDetailsBean.DetailBean detail;
    private String order_id;
    private String pay_url;
    private List<GoodsDetailsBean.RepertoryBean> repertory;
    private String status;

    public GoodsDetailsBean.DetailBean getDetail() {
        return detail;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_url() {
        return pay_url;
    }

    public List<GoodsDetailsBean.RepertoryBean> getRepertory() {
        return repertory;
    }

    public String getStatus() {
        return status;
    }

    public static class DetailBean implements Serializable {

        /**
         * banner keeps its strings in list order and may be null or empty, so check it before
         * indexing.
         */
        private List<String> banner;
        private String content;
        private String desc;
        private String image;
        private String money2;
        private String name;
        private String pay_limit;
        private String plug;
        private String points;
        /**
         * price, unit_price, points, start_num and pay_limit are all text, so a comparison or sum
         * needs parsing by the caller. An empty or non-numeric value makes that parsing throw.
         */
        private String price;
        private String start_num;
        private String unit_price;
        private String wallet2;
        private String zfb2;

        public List<String> getBanner() {
            return banner;
        }

        public String getContent() {
            return content;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage() {
            return image;
        }

        public String getMoney2() {
            return money2;
        }

        public String getName() {
            return name;
        }

        public String getPay_limit() {
            return pay_limit;
        }

        public String getPlug() {
            return plug;
        }

        public String getPoints() {
            return points;
        }

        public String getPrice() {
            return price;
        }

        public String getStart_num() {
            return start_num;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getWallet2() {
            return wallet2;
        }

        public String getZfb2() {
            return zfb2;
        }
    }

    /**
     * One entry of repertory, with its id, name, address, connector, phone and logo all held as
     * strings.
     */
    public static class RepertoryBean implements Serializable {

        /**
         * is_main is a string, not a boolean, so test it with equals against the expected text.
         */
        private String is_main;
        private String repertory_address;
        private String repertory_connector;
        private String repertory_id;
        private String repertory_logo;
        private String repertory_name;
        private String repertory_phone;

        public String getIs_main() {
            return is_main;
        }

        public String getRepertory_address() {
            return repertory_address;
        }

        public String getRepertory_connector() {
            return repertory_connector;
        }

        public String getRepertory_id() {
            return repertory_id;
        }

        public String getRepertory_logo() {
            return repertory_logo;
        }

        public String getRepertory_name() {
            return repertory_name;
        }

        public String getRepertory_phone() {
            return repertory_phone;
        }
    }
}
