/*
 * Stores counts, limits, wording and two rules as Strings, most of them in pairs whose second
 * member ends in 2, plus a ListBean holding two CommonListInfoBean lists. No method checks or
 * converts any value.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class RedActiveBean extends BaseBean {
    /**
     * Counts are kept as text, so callers parse them themselves; Integer.parseInt throws
     * NumberFormatException on null or on non-numeric text.
     */
    private String all_num, all_num2;

    private String num_limit, num_limit2;//红包激活总要求
    private String num_word, num_word2;
    private String rule1, rule2;

    public String getAll_num() {
        return all_num;
    }

    public void setAll_num(String all_num) {
        this.all_num = all_num;
    }

    public String getAll_num2() {
        return all_num2;
    }

    public void setAll_num2(String all_num2) {
        this.all_num2 = all_num2;
    }

    public String getNum_limit() {
        return num_limit;
    }

    public void setNum_limit(String num_limit) {
        this.num_limit = num_limit;
    }

    public String getNum_limit2() {
        return num_limit2;
    }

    public void setNum_limit2(String num_limit2) {
        this.num_limit2 = num_limit2;
    }

    public String getNum_word() {
        return num_word;
    }

    public void setNum_word(String num_word) {
        this.num_word = num_word;
    }

    public String getNum_word2() {
        return num_word2;
    }

    public void setNum_word2(String num_word2) {
        this.num_word2 = num_word2;
    }

    public String getRule1() {
        return rule1;
    }

    public void setRule1(String rule1) {
        this.rule1 = rule1;
    }

    public String getRule2() {
        return rule2;
    }

    public void setRule2(String rule2) {
        this.rule2 = rule2;
    }

    /**
     * Despite its name, list holds a single ListBean rather than a List, and it is null until
     * setList runs.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Static and Serializable. It keeps agent and sn as separate lists, both null until set.
     */
    public static class ListBean implements Serializable {
        private List<CommonListInfoBean> agent, sn;

        public List<CommonListInfoBean> getAgent() {
            return agent;
        }

        public void setAgent(List<CommonListInfoBean> agent) {
            this.agent = agent;
        }

        public List<CommonListInfoBean> getSn() {
            return sn;
        }

        public void setSn(List<CommonListInfoBean> sn) {
            this.sn = sn;
        }
    }
}
