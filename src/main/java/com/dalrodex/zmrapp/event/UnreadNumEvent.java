/*
 * Holds one RespBean given at construction; the setter can later replace it, and null is not
 * rejected anywhere.
 */
package com.dalrodex.zmrapp.event;

import com.dalrodex.zmrapp.entity.RespBean;

public class UnreadNumEvent {

    private RespBean respBean;

    public UnreadNumEvent(RespBean respBean){
        this.respBean = respBean;
    }

    public RespBean getRespBean() {
        return respBean;
    }

    public void setRespBean(RespBean respBean) {
        this.respBean = respBean;
    }
}
