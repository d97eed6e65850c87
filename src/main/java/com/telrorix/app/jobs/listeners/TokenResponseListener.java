package com.telrorix.app.jobs.listeners;

/**
 * Both callbacks take no arguments, so no token or error detail is passed.
 */
public interface TokenResponseListener {

    public void onErrorResponse();
    public void onTokenResponse();
}
