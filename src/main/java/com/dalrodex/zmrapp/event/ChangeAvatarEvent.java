package com.dalrodex.zmrapp.event;

/**
 * Posted after the avatar, certification or settlement card changed; subscribers reload the user
 * data. The code is kept as given.
 */
public class ChangeAvatarEvent {

    private int code;

    public ChangeAvatarEvent(int code) {
        this.code = code;
    }
}
