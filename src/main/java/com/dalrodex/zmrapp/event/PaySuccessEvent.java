package com.dalrodex.zmrapp.event;

/**
 * Posted after an order was paid; subscribers reload the order list. The code is kept as given.
 */
public class PaySuccessEvent {

    private int code;

    public PaySuccessEvent(int code) {
        this.code = code;
    }
}
