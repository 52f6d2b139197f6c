/*
 * Empty class with no state, so any two instances are indistinguishable.
 */
package com.dalrodex.zmrapp.event;

public class RefundEvent {
}
