/*
 * An empty marker type: an instance carries no data beyond its class.
 */
package com.dalrodex.zmrapp.view.merchant;

public class RefreshMerchantEvent {

    public RefreshMerchantEvent() {
    }

}
