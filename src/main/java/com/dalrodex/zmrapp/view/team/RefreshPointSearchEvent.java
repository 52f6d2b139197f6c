/*
 * An event carrying one CommonListInfoBean, which the constructor sets and the setter can replace;
 * null is accepted either way.
 */
package com.dalrodex.zmrapp.view.team;

import com.dalrodex.zmrapp.entity.CommonListInfoBean;

public class RefreshPointSearchEvent {

    // 保存数据的。
    private CommonListInfoBean bean;

    public RefreshPointSearchEvent(CommonListInfoBean bean) {
        this.bean = bean;
    }

    public CommonListInfoBean getBean() {
        return bean;
    }

    public void setBean(CommonListInfoBean bean) {
        this.bean = bean;
    }
}
