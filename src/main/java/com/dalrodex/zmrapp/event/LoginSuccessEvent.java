package com.dalrodex.zmrapp.event;

/**
 * Posted after a successful login; subscribers reload their data. The code is kept as given.
 */
public class LoginSuccessEvent {

    private int code;

    public LoginSuccessEvent(int code) {
        this.code = code;
    }
}
