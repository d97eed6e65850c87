package com.telrorix.app.jobs.listeners;

/**
 * The user's profiles were fetched and recorded (no payload), or the fetch failed with an untyped
 * error: its cause, its message or the Volley error itself.
 */
public interface FetchResumeListener {
    void onFetchResumeSuccessListener();

    void onErrorResponse(Object errorResponse);
}
