package com.dalrodex.zmrapp.view.merchant.merchantnew;

/**
 * Asks the merchant lists to refresh; finish is true once the last step was submitted.
 */
public class RefreshMerchantNewEvent {

    private boolean finish;

    public RefreshMerchantNewEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
