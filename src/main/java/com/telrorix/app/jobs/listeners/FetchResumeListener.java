package com.telrorix.app.jobs.listeners;

/**
 * Told when the user's profiles (with their resumes) have been fetched and recorded, or why not:
 * the error is the failure's cause, its message or the VolleyError itself.
 */
public interface FetchResumeListener {
    void onFetchResumeSuccessListener();

    void onErrorResponse(Object errorResponse);
}
