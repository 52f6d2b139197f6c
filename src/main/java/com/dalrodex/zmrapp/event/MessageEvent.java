package com.dalrodex.zmrapp.event;

/**
 * Posted after all messages were marked read; subscribers clear the list and hide the unread
 * badge. The code is kept as given.
 */
public class MessageEvent {

    private int code;

    public MessageEvent(int code) {
        this.code = code;
    }
}
