/*
 * Holds no fields or methods; only its type can tell it apart.
 */
package com.dalrodex.zmrapp.event;

public class ShopUnbindSnEvent {
}
