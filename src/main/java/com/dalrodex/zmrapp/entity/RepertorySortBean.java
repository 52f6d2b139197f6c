/*
 * Lists ListBean rows on top of BaseBean. Each row is ten strings, such as apply_name,
 * apply_boss_name, order_id, type and ymd.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class RepertorySortBean extends BaseBean {

    private List<RepertorySortBean.ListBean> list;

    public List<RepertorySortBean.ListBean> getList() {
        return list;
    }

    /**
     * Unlike RepertoryInfoBean.ListBean, style here is a String, so a missing value reads as null
     * rather than 0; compare it as text.
     */
    public static class ListBean implements Serializable {

        private String apply_boss_name;
        private String apply_name;
        private String icon;
        /**
         * num is text and is not parsed here.
         */
        private String num;
        private String order_id;
        private String phone;
        private String style;
        private String title;
        /**
         * type and style are distinct fields that the bean does not relate.
         */
        private String type;
        private String ymd;

        public String getApply_boss_name() {
            return apply_boss_name;
        }

        public String getApply_name() {
            return apply_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getYmd() {
            return ymd;
        }
    }
}
