/*
 * Holds two PcaBean lists, two flag strings and a CommonBean. It also turns need_voice into a
 * boolean by comparing it with "1".
 */
package com.dalrodex.zmrapp.entity;

import android.text.TextUtils;

import java.util.List;

public class RegBean extends BaseBean {
    private List<PcaBean> account_type, business_type;
    private String need_resubmit, need_voice;

    /**
     * TextUtils.equals accepts null, so "1" gives true, while null, "0", " 1" and "true" all give
     * false.
     */
    public boolean isNeed_voice() {
        return TextUtils.equals("1", need_voice);
    }

    public String getNeed_voice() {
        return need_voice;
    }

    public void setNeed_voice(String need_voice) {
        this.need_voice = need_voice;
    }

    public List<PcaBean> getAccount_type() {
        return account_type;
    }

    public void setAccount_type(List<PcaBean> account_type) {
        this.account_type = account_type;
    }

    public List<PcaBean> getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(List<PcaBean> business_type) {
        this.business_type = business_type;
    }

    /**
     * need_resubmit has no boolean helper like isNeed_voice, so callers get the raw String.
     */
    public String getNeed_resubmit() {
        return need_resubmit;
    }

    public void setNeed_resubmit(String need_resubmit) {
        this.need_resubmit = need_resubmit;
    }

    //注册驳回原因
    private CommonBean info;

    public CommonBean getInfo() {
        return info;
    }

    public void setInfo(CommonBean info) {
        this.info = info;
    }
}
