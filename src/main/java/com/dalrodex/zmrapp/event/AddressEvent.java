/*
 * Empty type with no fields or methods; instances carry nothing but their class.
 */
package com.dalrodex.zmrapp.event;

public class AddressEvent {
}
