package com.evdenor.manager.tasks;

/**
 * Listener used for reporting generic EVDENOR callbacks
 */
public interface EvdeNorEngagementListener {
    /**
     * Callback triggered for Successful EVDENOR reporting event.
     */
    void onEngagementSuccess();

    /**
     * Callback triggered for Failure in EVDENOR reporting event.
     */
    void onEngagementError(String error);

}
