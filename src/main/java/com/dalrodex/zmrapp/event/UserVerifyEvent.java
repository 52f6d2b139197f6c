/*
 * No state; the constructor does what the implicit default would, calling Object's constructor.
 */
package com.dalrodex.zmrapp.event;

public class UserVerifyEvent {
    public UserVerifyEvent() {
        super();
    }
}
