/*
 * Lists ListBean rows on top of BaseBean, with all_num, count, name and trader as top-level
 * strings beside them. The counts are text and are not checked against the list's size.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class MachineBindBean extends BaseBean {

    private String all_num;
    private String count;
    private List<MachineBindBean.ListBean> list;
    private String name;
    private String trader;

    public String getAll_num() {
        return all_num;
    }

    public String getCount() {
        return count;
    }

    public List<MachineBindBean.ListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getTrader() {
        return trader;
    }

    /**
     * One row in which every field except check is a string, including the four flag fields, so
     * compare those as text rather than as booleans.
     */
    public static class ListBean implements Serializable {

        private String cate;
        private String color;
        private String fake_flag;
        private String flag;
        private String name;
        private String phaze_flag;
        private String phaze_open_flag;
        private String sn;
        private String tip;
        /**
         * check is the only settable field in the row; it starts false and is local state kept
         * beside the loaded values.
         */
        private boolean check;

        public String getCate() {
            return cate;
        }

        public String getColor() {
            return color;
        }

        public String getFake_flag() {
            return fake_flag;
        }

        public String getFlag() {
            return flag;
        }

        public String getName() {
            return name;
        }

        public String getPhaze_flag() {
            return phaze_flag;
        }

        public String getPhaze_open_flag() {
            return phaze_open_flag;
        }

        public String getSn() {
            return sn;
        }

        public String getTip() {
            return tip;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
