/*
 * Lists ListBean rows on top of BaseBean, each with icon, name and num strings and an int style.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class RepertoryInfoBean extends BaseBean {

    private List<RepertoryInfoBean.ListBean> list;

    public List<RepertoryInfoBean.ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String icon;
        private String name;
        private String num;
        /**
         * style is an int, so an absent value reads as 0, while num stays text.
         */
        private int style;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public int getStyle() {
            return style;
        }
    }
}
