/*
 * Lists ListBean rows on top of BaseBean. Each row holds id, name, num, phone, phone_hide, points,
 * status, style, style_str and ymd as strings, and sn as a list of strings.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class PointListBean extends BaseBean {

    private List<PointListBean.ListBean> list;

    public List<PointListBean.ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String num;
        private String phone;
        /**
         * phone and phone_hide are stored separately; nothing here derives one from the other.
         */
        private String phone_hide;
        private String points;
        /**
         * sn may be null or empty, so index it only after checking.
         */
        private List<String> sn;
        private String status;
        private String style;
        /**
         * style and style_str arrive as two separate strings; the bean does not map one to the
         * other.
         */
        private String style_str;
        private String ymd;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone_hide() {
            return phone_hide;
        }

        public String getPoints() {
            return points;
        }

        public List<String> getSn() {
            return sn;
        }

        public String getStatus() {
            return status;
        }

        public String getStyle() {
            return style;
        }

        public String getStyle_str() {
            return style_str;
        }

        public String getYmd() {
            return ymd;
        }
    }
}
