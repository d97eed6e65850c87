package com.telrorix.app.jobs.listeners;

/**
 * Both callbacks take no arguments, so no token or error detail is passed.
 */
public interface TokenResponseListener {

    public void onErrorResponse();
    default void onErrorResponse(Object error) { onErrorResponse(); }
    public void onTokenResponse();
}
