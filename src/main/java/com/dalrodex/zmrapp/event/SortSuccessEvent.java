/*
 * Has no members at all, so an instance carries no information but its class.
 */
package com.dalrodex.zmrapp.event;

public class SortSuccessEvent {
}
