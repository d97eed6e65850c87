/*
 * Callback for an ArrayList of String search suggestions, or an untyped error.
 */
package com.telrorix.app.jobs.listeners;

import java.util.ArrayList;

public interface SearchKeywordResponseListener {

    void onSearchSuggestionResponse(ArrayList<String> searchSuggestions);

    void onErrorResponse(Object msg);
}
