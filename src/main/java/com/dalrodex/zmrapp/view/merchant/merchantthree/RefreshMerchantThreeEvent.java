package com.dalrodex.zmrapp.view.merchant.merchantthree;

/**
 * Asks the merchant screens to refresh; code 2 is posted by the last step, 1 by the others.
 */
public class RefreshMerchantThreeEvent {

    private int code;

    public RefreshMerchantThreeEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
