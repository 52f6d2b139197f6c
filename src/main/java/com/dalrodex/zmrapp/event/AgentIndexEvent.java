/*
 * Data-free type; an instance conveys nothing beyond its class identity.
 */
package com.dalrodex.zmrapp.event;

public class AgentIndexEvent {
}
