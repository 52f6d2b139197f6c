package com.dalrodex.zmrapp.view.reg;

/**
 * Tells the registration screens what to do next; each subscriber acts on the codes it knows
 * (1 reload) and ignores the rest.
 */
public class RefreshRegEvent {

    private int code;

    public RefreshRegEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
