/*
 * Carries no data; the explicit constructor only calls Object's constructor, as the default would.
 */
package com.dalrodex.zmrapp.event;

public class ExploreEvent {

    public ExploreEvent() {
        super();
    }
}
