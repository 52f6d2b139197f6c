/*
 * Empty of data; its constructor only invokes Object's no-argument constructor.
 */
package com.dalrodex.zmrapp.event;

public class WalletCashEvent {
    public WalletCashEvent() {
        super();
    }
}
