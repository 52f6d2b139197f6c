/*
 * Pairs an agent name with list2, a list of MachineBindBean; both are read-only and may be null.
 */
package com.dalrodex.zmrapp.entity;

import java.util.List;

public class SnFeeBean extends BaseBean {

    private String agent_name;
    private List<MachineBindBean> list2;

    public String getAgent_name() {
        return agent_name;
    }

    public List<MachineBindBean> getList2() {
        return list2;
    }
}
