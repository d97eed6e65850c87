package com.evdenor.manager.tasks;

/**
 * Listener used for reporting generic EVDENOR callbacks
 */
public interface EvdeNorListener {
    /**
     * Callback triggered for Successful EVDENOR event.
     */
    void onEvdeNorSuccess();

    /**
     * Callback triggered for Failure in EVDENOR event.
     */
    void onEvdeNorError(String error);

}
