package com.dalrodex.zmrapp.event;

/**
 * Posted after terminals were transferred; carries no data.
 */
public class BindSnSuccessEvent {
}
