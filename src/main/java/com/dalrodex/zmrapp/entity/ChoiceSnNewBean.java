/*
 * Reply listing boxes, each with a box string and its SN strings. Unlike ChoiceSnBean.ListBean, it
 * holds no selection or fold state, and none of its fields can be set through methods.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class ChoiceSnNewBean extends BaseBean {

    private List<ChoiceSnNewBean.ListBean> list;

    public List<ChoiceSnNewBean.ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String box;
        private List<String> sn;

        public String getBox() {
            return box;
        }

        public List<String> getSn() {
            return sn;
        }
    }
}
