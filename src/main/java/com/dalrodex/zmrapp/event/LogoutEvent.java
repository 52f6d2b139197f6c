package com.dalrodex.zmrapp.event;

/**
 * Asks MainActivity to log out; carries no data.
 */
public class LogoutEvent {
}
