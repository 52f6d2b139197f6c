/*
 * Lists ListBean rows on top of BaseBean, plus a word string. Each row holds box, ymd and a list
 * of sn strings.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class MyRepertoryListBean extends BaseBean {

    private List<MyRepertoryListBean.ListBean> list;
    private String word;

    public List<MyRepertoryListBean.ListBean> getList() {
        return list;
    }

    public String getWord() {
        return word;
    }

    public static class ListBean implements Serializable {

        private String box;
        private List<String> sn;
        private String ymd;
        /**
         * unfold starts false and is the one field with a setter; it is per-row state kept
         * separate from the loaded values.
         */
        private boolean unfold;

        public String getBox() {
            return box;
        }

        public List<String> getSn() {
            return sn;
        }

        public String getYmd() {
            return ymd;
        }

        public boolean isUnfold() {
            return unfold;
        }

        public void setUnfold(boolean unfold) {
            this.unfold = unfold;
        }
    }
}
