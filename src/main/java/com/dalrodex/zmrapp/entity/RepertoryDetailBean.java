/*
 * Wraps one DetailBean on top of BaseBean. getDetail returns null when no detail was written, so
 * read it after a null check.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;

public class RepertoryDetailBean extends BaseBean {

    private RepertoryDetailBean.DetailBean detail;

    public RepertoryDetailBean.DetailBean getDetail() {
        return detail;
    }

    /**
     * All five fields are strings; num is text and must be parsed before arithmetic.
     */
    public static class DetailBean implements Serializable {

        private String category;
        private String num;
        private String origin_repertory;
        private String repertory;
        private String ymd;

        public String getCategory() {
            return category;
        }

        public String getNum() {
            return num;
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
