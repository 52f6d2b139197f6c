package com.dalrodex.zmrapp.event;

/**
 * Carries the search text typed on the sorting screen, as given (may be empty).
 */
public class SearchPhoneEvent {

    private String search_text;

    public SearchPhoneEvent(String search_text) {
        this.search_text = search_text;
    }

    public String getSearch_text() {
        return search_text;
    }
}
