/*
 * Stateless type whose constructor only delegates to Object's no-argument constructor.
 */
package com.dalrodex.zmrapp.event;

public class FireEvent {
    public FireEvent(){
        super();
    }
}
