/*
 * Lists ListBean rows on top of BaseBean; getList returns the field itself, which is null if never
 * written.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class RepertoryListBean extends BaseBean {

    private List<RepertoryListBean.ListBean> list;

    public List<RepertoryListBean.ListBean> getList() {
        return list;
    }

    /**
     * Each row has the five fields of RepertoryDetailBean.DetailBean plus icon, name and order_id,
     * all strings. It is a separate type and not interchangeable with that class.
     */
    public static class ListBean implements Serializable {

        private String category;
        private String icon;
        private String name;
        private String num;
        /**
         * order_id is text; a row without one reads null.
         */
        private String order_id;
        private String origin_repertory;
        private String repertory;
        private String ymd;

        public String getCategory() {
            return category;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrigin_repertory() {
            return origin_repertory;
        }

        public String getRepertory() {
            return repertory;
        }

        public String getYmd() {
            return ymd;
        }
    }
}
