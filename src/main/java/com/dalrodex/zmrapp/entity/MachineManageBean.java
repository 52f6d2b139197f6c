/*
 * Adds nothing to SortRecordBean except the nested ListBean type; the outer class holds no list of
 * its own.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;

/**
 * MachinesManageActivityPresenter hands it on as a SortRecordBean.
 */
public class MachineManageBean extends SortRecordBean {

    public static class ListBean implements Serializable {

        /**
         * The three counts and style are ints, so a missing value reads as 0 rather than null.
         */
        private int count1;
        private int count2;
        private int count3;
        private String icon;
        private int style;
        private String title;

        public int getCount1() {
            return count1;
        }

        public int getCount2() {
            return count2;
        }

        public int getCount3() {
            return count3;
        }

        public String getIcon() {
            return icon;
        }

        public int getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }
    }
}
