/*
 * A marker event with no fields, told apart only by its type.
 */
package com.dalrodex.zmrapp.view.team;

public class RefreshPointBuyEvent {
}
