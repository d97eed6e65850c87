package com.telrorix.app.jobs.listeners;

/**
 * The token manager reports an error with its detail; listeners take either form, and the
 * detail-free one is reached through the other.
 */
public interface TokenResponseListener {

    public default void onErrorResponse() {}
    public default void onErrorResponse(Object error) { onErrorResponse(); }
    public void onTokenResponse();
}
