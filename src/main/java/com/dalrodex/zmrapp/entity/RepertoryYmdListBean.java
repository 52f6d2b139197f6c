/*
 * Pairs one date text, ymdTime, with a list of RepertoryListBean.ListBean entries; both accessors
 * store and return references as given, with no sorting, copying or null check.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class RepertoryYmdListBean implements Serializable {

    private String ymdTime;//年月日
    private List<RepertoryListBean.ListBean> list;

    public String getYmdTime() {
        return ymdTime;
    }

    public void setYmdTime(String ymdTime) {
        this.ymdTime = ymdTime;
    }

    public List<RepertoryListBean.ListBean> getList() {
        return list;
    }

    public void setList(List<RepertoryListBean.ListBean> list) {
        this.list = list;
    }
}
